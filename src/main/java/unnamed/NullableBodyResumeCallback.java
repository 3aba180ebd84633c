package unnamed;

import kotlin.ResultKt;

/**
 * Resumes the suspended caller with the body of a successful response, which may be null; an
 * unsuccessful response or a failure resume it with an exception.
 */
public final class NullableBodyResumeCallback<T> implements ApiCallback2<T> {
    public final ResumableContinuation<T> continuation;

    public NullableBodyResumeCallback(ResumableContinuation<T> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(HttpCall<T> call, Outcome<T> response) {
        if (response.isSuccess()) {
            continuation.resumeWith(response.body);
        } else {
            continuation.resumeWith(ResultKt.createFailure(new ResponseException(response)));
        }
    }

    @Override
    public void onFailure(HttpCall<T> call, Throwable throwable) {
        continuation.resumeWith(ResultKt.createFailure(throwable));
    }
}
