package unnamed;

import java.security.KeyPair;

/**
 * Passes the generated key pair to the owner's callback when run.
 */
public final class KeyPairReadyRunnable implements Runnable {
    public final KeyGenerationTask2 owner;
    public final KeyPair keyPair;

    public KeyPairReadyRunnable(KeyGenerationTask2 owner, KeyPair keyPair) {
        this.owner = owner;
        this.keyPair = keyPair;
    }

    @Override
    public final void run() {
        this.owner.callback.onSuccess(this.keyPair);
    }
}
