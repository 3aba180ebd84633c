/*
 * Runnable that delivers a stored ApiException2 to its owner task's callback through onError; if
 * the owner has no callback when it runs, it raises an error instead.
 */
package unnamed;

public final class CallbackRunnable4 implements Runnable {
    public final KeyGenerationTask2 owner;
    public final ApiException2 result;

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = this.owner.callback;
        if (callback == null) {
            NullChecks.throwCustomError(Strings.StringResources.get(113));
            throw null;
        }

        callback.onError(this.result);
    }

    public CallbackRunnable4(KeyGenerationTask2 owner, ApiException2 result) {
        this.owner = owner;
        this.result = result;
    }
}
