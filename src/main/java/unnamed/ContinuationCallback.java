/*
 * Adapts an HTTP call callback to a Continuation2. A failure resumes the continuation with the
 * value ErrorHandler.createFailure builds from the throwable, and a response resumes it with the
 * Outcome itself.
 */
package unnamed;

public final class ContinuationCallback implements ApiCallback2<Object> {

    public final Continuation2 continuation;

    @Override
    public void onFailure(HttpCall<Object> call, Throwable throwable) {
        NullChecks.checkArgumentNotNull(call, z.f.a(1066));
        NullChecks.checkArgumentNotNull(throwable, z.f.a(1067));
        Continuation2 continuation = this.continuation;
        Result3.Companion companion = Result3.companion;
        continuation.resumeWith(ErrorHandler.createFailure(throwable));
    }

    @Override
    public void onResponse(HttpCall<Object> call, Outcome<Object> response) {
        NullChecks.checkArgumentNotNull(call, z.f.a(1068));
        NullChecks.checkArgumentNotNull(response, z.f.a(1069));
        Continuation2 continuation = this.continuation;
        Result3.Companion companion = Result3.companion;
        // The status is not checked here, so error statuses reach the continuation as ordinary
        // values.
        continuation.resumeWith(response);
    }

    public ContinuationCallback(Continuation2 continuation) {
        this.continuation = continuation;
    }
}
