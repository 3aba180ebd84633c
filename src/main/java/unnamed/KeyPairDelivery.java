/*
 * Runnable that hands a generated key pair to the success callback of the owning key generation
 * task.
 */
package unnamed;

import java.security.KeyPair;

public final class KeyPairDelivery implements Runnable {
    public final KeyGenerationTask owner;
    public final KeyPair keyPair;

    @Override // java.lang.Runnable
    public final void run() {
        AsyncUseCase.Callback callback = this.owner.callback;
        if (callback != null) {
            KeyPair keyPair = this.keyPair;
            // A null key pair fails here before the callback sees it.
            NullChecks.checkNotNull(keyPair);
            callback.onSuccess(keyPair);
            return;
        }
        // Running before the task has a callback fails here instead of dropping the key pair.
        NullChecks.throwCustomError(StringResources.Decoder.get(607));
        throw null;
    }

    public KeyPairDelivery(KeyGenerationTask keyGenerationTask, KeyPair keyPair) {
        this.owner = keyGenerationTask;
        this.keyPair = keyPair;
    }
}
