/*
 * Copies each transaction field one to one between API responses and stored records, preserving
 * list order. The id is stored as text and parsed back into a UUID. The remaining time is dropped
 * when records are created, so a list that goes to the store and back always has null there. An
 * empty list gives an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseTransaction;

/**
 * Converts between the transactions of an API response and the records kept in the local store.
 * The remaining time is not stored.
 */
public final class TransactionListMapper {
    @Inject
    public TransactionListMapper() {
    }

    public ArrayList<TransactionRecord> unmap(List<ApiResponseTransaction> transactions) {
        ArrayList<TransactionRecord> records = new ArrayList<>(transactions.size());
        for (ApiResponseTransaction transaction : transactions) {
            TransactionRecord record = new TransactionRecord();
            // UUID.toString gives the canonical 36-character form, which UUID.fromString reads
            // back unchanged.
            record.recordId = transaction.getId() == null ? null : transaction.getId().toString();
            record.clientType = transaction.getClientType();
            record.transactionData = transaction.getTransactionData();
            record.status = transaction.getStatus();
            record.creationTime = transaction.getCreationTime();
            record.expirationTime = transaction.getExpirationTime();
            record.executionTime = transaction.getExecutionTime();
            record.contentLanguage = transaction.getContentLanguage();
            record.cacheControl = transaction.getCacheControl();
            records.add(record);
        }
        return records;
    }

    /**
     * A stored id that is not in UUID form makes UUID.fromString throw IllegalArgumentException,
     * which stops the whole list.
     */
    public List<ApiResponseTransaction> map(List<TransactionRecord> records) {
        List<ApiResponseTransaction> transactions = new ArrayList<>(records.size());
        for (TransactionRecord record : records) {
            // The null in eighth place is the remaining time, which records do not hold.
            transactions.add(new ApiResponseTransaction(
                    record.recordId == null ? null : UUID.fromString(record.recordId),
                    record.clientType,
                    record.transactionData,
                    record.status,
                    record.creationTime,
                    record.expirationTime,
                    record.executionTime,
                    null,
                    record.contentLanguage,
                    record.cacheControl));
        }
        return transactions;
    }
}
