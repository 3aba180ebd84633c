/*
 * Passes a stored SecretKey to the callback of a ResultDispatcher when run.
 */
package unnamed;

import javax.crypto.SecretKey;

public final class KeyCallbackRunnable implements Runnable {
    public final ResultDispatcher owner;
    public final SecretKey key;

    public KeyCallbackRunnable(ResultDispatcher dsp, SecretKey k) {
        super();
        this.owner = dsp;
        this.key = k;
    }

    @Override
    public final void run() {
        // The callback is read when run, not when built. A null callback or a null key throws
        // instead of calling onSuccess.
        AsyncUseCase.Callback callback = this.owner.callback;
        if(callback == null) {
            NullChecks.throwCustomError(Strings2.StringResources.get(3475));
            throw null;
        }
        SecretKey key = this.key;
        NullChecks.checkNotNull(key);
        callback.onSuccess(key);
    }
}
