/*
 * Runnable that passes the stored key pair to the owner's callback, as read at run time. It fails
 * through NullChecks if no callback is set, and it requires a non-null key pair.
 */
package unnamed;

import java.security.KeyPair;

public final class KeyPairCallbackTask implements Runnable {
    public final KeyManager owner;
    public final KeyPair keyPair;

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = owner.callback;
        if (callback == null) {
            NullChecks.throwCustomError(Strings2.StringResources.get(1986));

            throw null;
        }

        KeyPair it = this.keyPair;
        NullChecks.checkNotNull(it);

        callback.onSuccess(it);
    }

    public KeyPairCallbackTask(KeyManager owner, KeyPair keyPair) {
        this.owner = owner;
        this.keyPair = keyPair;
    }
}
