/*
 * Runnable that carries ResponseKeys to the owning task's responseCallback. The callback is looked
 * up on each run, not stored here. If it is null an error is raised, and the keys are checked
 * before onSuccess receives them.
 */
package unnamed;

import mobile.santander.de.smartsign.domain.entities.ResponseKeys;

public final class ResponseKeysDelivery implements Runnable {
    public final SignedRequestTask owner;
    public final ResponseKeys keys;

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = owner.responseCallback;
        if (callback == null) {
            NullChecks.throwCustomError(Strings.RESOURCES.get(3754));
            throw null;
        } else {
            ResponseKeys deliveredKeys = keys;
            NullChecks.checkNotNull(deliveredKeys);
            callback.onSuccess(deliveredKeys);
        }
    }

    public ResponseKeysDelivery(SignedRequestTask owner, ResponseKeys keys) {
        this.owner = owner;
        this.keys = keys;
    }
}
