/*
 * Runnable that passes a held public key to the owner's callback. NullChecks fails when the
 * callback is unset, and NullChecks.checkNotNull is applied to the key before delivery.
 */
package unnamed;

import java.security.PublicKey;

public final class PublicKeyCallbackTask implements Runnable {
    public final EnrollmentDataLoader owner;
    public final PublicKey publicKey;

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = this.owner.callback;
        if (callback == null) {
            NullChecks.throwCustomError(Strings2.StringResources.get(6714));
            throw null;
        }
        PublicKey publicKey = this.publicKey;
        NullChecks.checkNotNull(publicKey);
        callback.onSuccess(publicKey);
    }

    public PublicKeyCallbackTask(EnrollmentDataLoader owner, PublicKey publicKey) {
        this.owner = owner;
        this.publicKey = publicKey;
    }
}
