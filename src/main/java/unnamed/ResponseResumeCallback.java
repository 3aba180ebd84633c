package unnamed;

import kotlin.ResultKt;

/**
 * Resumes the suspended caller with the whole response, whatever its status; a failure resumes
 * it with the exception.
 */
public final class ResponseResumeCallback<T> implements ApiCallback2<T> {
    public final ResumableContinuation<Outcome<T>> continuation;

    public ResponseResumeCallback(ResumableContinuation<Outcome<T>> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(HttpCall<T> call, Outcome<T> response) {
        continuation.resumeWith(response);
    }

    @Override
    public void onFailure(HttpCall<T> call, Throwable throwable) {
        continuation.resumeWith(ResultKt.createFailure(throwable));
    }
}
