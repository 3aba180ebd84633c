/*
 * Delivers Boolean.TRUE as a success result to the owning SignInOperation's callback; the callback
 * must already be set, since a null one goes to NullChecks.throwCustomError.
 */
package unnamed;

public final class CallbackRunnable3 implements Runnable {
    public final SignInOperation owner;

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = this.owner.callback;
        if (callback == null) {
            NullChecks.throwCustomError(Strings.resolve(7567));
            throw null;
        }

        callback.onSuccess(Boolean.TRUE);
    }

    public CallbackRunnable3(SignInOperation owner) {
        this.owner = owner;
    }
}
