/*
 * Bridges an HTTP callback to a suspended continuation, and each callback resumes the stored
 * continuation once. onResponse resumes it with the body when the outcome reports success, and
 * otherwise with a failure built around a ResponseException that holds the outcome. onFailure
 * resumes it with a failure built from the thrown error.
 */
package unnamed;

/**
 * Transform ApiCallback to Coroutine
 */
public final class CallbackContinuation implements ApiCallback2<Object> {

    public final Continuation2 continuation;

    @Override
    public void onResponse(HttpCall<Object> call, Outcome<Object> outcome) {
        NullChecks.checkArgumentNotNull(call, Strings2.resources.get(260));
        NullChecks.checkArgumentNotNull(outcome, Strings2.resources.get(261));
        // A non-success outcome, such as an error status, is never passed on as a value; it
        // reaches the continuation as a failure that carries the whole outcome.
        if (outcome.isSuccess()) {
            Continuation2 continuation = this.continuation;
            Object value = outcome.body;
            Result3.Companion companion = Result3.companion;
            continuation.resumeWith(value);
        } else {
            Continuation2 continuation = this.continuation;
            ResponseException exception = new ResponseException(outcome);
            Result3.Companion companion = Result3.companion;
            continuation.resumeWith(ErrorHandler.createFailure(exception));
        }

    }

    @Override
    public void onFailure(HttpCall<Object> call, Throwable throwable) {
        NullChecks.checkArgumentNotNull(call, Strings2.resources.get(258));
        NullChecks.checkArgumentNotNull(throwable, Strings2.resources.get(259));
        Continuation2 continuation = this.continuation;
        Result3.Companion companion = Result3.companion;
        continuation.resumeWith(ErrorHandler.createFailure(throwable));
    }

    public CallbackContinuation(Continuation2 continuation) {
        super();
        this.continuation = continuation;
    }
}
