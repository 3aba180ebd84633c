package mobile.santander.de.smartsign.domain.entities

/**
 * Transaction.Status implements this, so status lists can use this type.
 */
interface TransactionStatus {
    val code: String
    val description: String

}
