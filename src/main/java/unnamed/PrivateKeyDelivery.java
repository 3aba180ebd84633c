/*
 * Runnable delivering a possibly null private key to the owner's callback, turning null into a
 * ValidationException with code 2004.
 */
package unnamed;

import java.security.PrivateKey;

public final class PrivateKeyDelivery implements Runnable {
    public final PrivateKeyTask owner;
    public final PrivateKey privateKey;

    public PrivateKeyDelivery(PrivateKeyTask owner, PrivateKey privateKey) {
        super();

        this.owner = owner;
        this.privateKey = privateKey;
    }

    @Override
    public final void run() {
        PrivateKey key = this.privateKey;
        if (key != null) {
            this.owner.getCallback().onSuccess(key);
        } else {
            this.owner.getCallback().onError(new ValidationException(2004, Res.StringTable.get(7741)));
        }

    }
}
