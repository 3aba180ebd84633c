/*
 * Supplies the four transaction statuses signed, cancel, expired and terminated, in that order,
 * building the list from a fresh array on each call.
 */
package mobile.santander.de.smartsign.domain.entities;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TransactionFilterStatusKt {
    public static final List<TransactionStatus> getAllTransactionStatus() {
        return CollectionsKt.listOf(new TransactionStatus[]{
                Transaction.Status.SIGNED,
                Transaction.Status.CANCEL,
                Transaction.Status.EXPIRED,
                Transaction.Status.TERMINATED});
    }
}
