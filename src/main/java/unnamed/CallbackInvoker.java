/*
 * Delivers a stored error when run: it reads callbackHolder.callback at run time, not at
 * construction, and passes the error to its onError, raising a custom error if no callback is set.
 */
package unnamed;

public final class CallbackInvoker implements Runnable {
    public final CallbackHolder callbackHolder;
    public final ApiException2 error;

    public CallbackInvoker(CallbackHolder callbackHolder, ApiException2 apiException2) {
        this.callbackHolder = callbackHolder;
        this.error = apiException2;
    }

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = this.callbackHolder.callback;
        if (callback == null) {
            NullChecks.throwCustomError(Strings2.resources.get(471));
            throw null;
        }
        callback.onError(this.error);
    }
}
