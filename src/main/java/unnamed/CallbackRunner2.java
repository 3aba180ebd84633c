/*
 * Runnable that gives a Unit success result to the owning RetryableAction's callback; when no
 * callback is set, run ends in an exception instead.
 */
package unnamed;

public final class CallbackRunner2 implements Runnable {
    public final RetryableAction owner;

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = this.owner.callback;
        if (callback != null) {
            callback.onSuccess(UnitResult.INSTANCE);
        } else {
            NullChecks.throwCustomError(Res.StringTable.get(441));
            throw null;
        }
    }

    public CallbackRunner2(RetryableAction $receiver) {
        this.owner = $receiver;
    }
}
