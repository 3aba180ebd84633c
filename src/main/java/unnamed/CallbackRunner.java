/*
 * Runnable that passes a CallbackHolder's stored value to that holder's callback through
 * onSuccess.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    public final CallbackHolder owner;

    public CallbackRunner(CallbackHolder callbackHolder) {
        this.owner = callbackHolder;
    }

    @Override
    public final void run() {
        CallbackHolder callbackHolder = this.owner;
        AsyncUseCase.Callback callback = callbackHolder.callback;
        // The callback is read when run executes, not at construction; a null callback raises an
        // error instead of being skipped.
        if (callback == null) {
            NullChecks.throwCustomError(Strings2.resources.get(854));
            throw null;
        }
        callback.onSuccess(callbackHolder.value);
    }
}
