package unnamed;

import java.util.LinkedHashMap;

import mobile.santander.de.smartsign.domain.entities.Transaction;

/**
 * The detail screen of one transaction as its presenter drives it: title, header and field rows,
 * the card's look for the status, and the status text.
 */
public interface TransactionDetailView extends ActivityHost {
    void setToolbarTitle(String title);

    void showHeaders(LinkedHashMap<String, String> headers);

    void showFields(LinkedHashMap<String, String> fields);

    void showCanceled();

    void showExpired();

    void showCompleted();

    void showStatus(String status);

    void setStatusText(Transaction.Status status);
}
