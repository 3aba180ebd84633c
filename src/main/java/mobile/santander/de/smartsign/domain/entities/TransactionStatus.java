package mobile.santander.de.smartsign.domain.entities;

/**
 * Transaction.Status implements this, so status lists can use this type.
 */
public interface TransactionStatus {
    String getCode();
    String getDescription();

}
