/*
 * Hands an enrollment nonce to the owning task's callback when run, so the result can be delivered
 * on whichever thread executes this runnable. If the callback is missing it throws, and the nonce
 * is checked for null before onSuccess receives it.
 */
package unnamed;

import mobile.santander.de.smartsign.domain.entities.ResponseGetEnrollementNounce;

public final class EnrollmentNonceRunnable implements Runnable {
    public final NounceRequestTask owner;
    public final ResponseGetEnrollementNounce nonce;

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = owner.callback;
        if (callback == null) {
            NullChecks.throwCustomError(Strings.resources.get(2488));
            throw null;
        }

        ResponseGetEnrollementNounce nonce = this.nonce;
        NullChecks.checkNotNull(nonce);
        callback.onSuccess(nonce);
    }

    public EnrollmentNonceRunnable(NounceRequestTask owner, ResponseGetEnrollementNounce nonce) {
        this.owner = owner;
        this.nonce = nonce;
    }
}
