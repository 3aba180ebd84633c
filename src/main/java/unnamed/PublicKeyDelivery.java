/*
 * Runnable that hands one PublicKey to its owner's success callback when run. The callback is read
 * from the owner at run time, so it must be set by then; a missing callback or key fails instead
 * of being delivered.
 */
package unnamed;

import java.security.PublicKey;

public final class PublicKeyDelivery implements Runnable {
    public final PublicKeyProvider owner;
    public final PublicKey key;

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = owner.callback;
        if (callback == null) {
            NullChecks.throwCustomError(Strings.RESOURCES.get(3535));
            throw null;
        } else {
            PublicKey deliveredKey = key;
            NullChecks.checkNotNull(deliveredKey);
            callback.onSuccess(deliveredKey);
        }
    }

    public PublicKeyDelivery(PublicKeyProvider owner, PublicKey key) {
        this.owner = owner;
        this.key = key;
    }
}
