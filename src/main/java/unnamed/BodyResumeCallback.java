package unnamed;

import kotlin.KotlinNullPointerException;
import kotlin.ResultKt;

/**
 * Resumes the suspended caller with the body of a successful response; a missing body, an
 * unsuccessful response or a failure resume it with an exception.
 */
public final class BodyResumeCallback<T> implements ApiCallback2<T> {
    public final ResumableContinuation<T> continuation;

    public BodyResumeCallback(ResumableContinuation<T> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(HttpCall<T> call, Outcome<T> response) {
        if (!response.isSuccess()) {
            continuation.resumeWith(ResultKt.createFailure(new ResponseException(response)));
        } else if (response.body == null) {
            continuation.resumeWith(ResultKt.createFailure(new KotlinNullPointerException(
                    "Response from " + call.request() + " was null but response body type was declared as non-null")));
        } else {
            continuation.resumeWith(response.body);
        }
    }

    @Override
    public void onFailure(HttpCall<T> call, Throwable throwable) {
        continuation.resumeWith(ResultKt.createFailure(throwable));
    }
}
