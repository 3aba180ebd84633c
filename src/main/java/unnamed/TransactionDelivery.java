/*
 * Runnable that passes one Transaction to the owner's callback when run. It reads the callback
 * only at that moment and needs both the callback and the transaction to be non-null.
 */
package unnamed;

import mobile.santander.de.smartsign.domain.entities.Transaction;

public final class TransactionDelivery implements Runnable {
    public final ResourceProvider owner;
    public final Transaction transaction;

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = owner.callback;
        if (callback == null) {
            NullChecks.throwCustomError(Strings.RESOURCES.get(3532));
            // throw null runs only if the helper returns, and then raises a NullPointerException.
            throw null;
        } else {
            Transaction deliveredTransaction = transaction;
            NullChecks.checkNotNull(deliveredTransaction);
            callback.onSuccess(deliveredTransaction);
        }
    }

    public TransactionDelivery(ResourceProvider owner, Transaction transaction) {
        this.owner = owner;
        this.transaction = transaction;
    }
}
