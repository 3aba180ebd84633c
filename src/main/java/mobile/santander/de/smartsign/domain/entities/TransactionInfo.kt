/*
 * Carries the payment details parsed from the decoded transaction JSON. Every field is nullable,
 * so fields absent from the JSON stay null, and Serializable lets it travel inside
 * TransactionData.
 */
package mobile.santander.de.smartsign.domain.entities

import java.io.Serializable
import java.util.Date

data class TransactionInfo(
        var originatorIban: String? = null,
        var instructedAmount: TransactionInfoInstructedAmount? = null,
        var remittanceInformation: String? = null,
        var beneficiaryName: String? = null,
        var beneficiaryAddress: String? = null,
        var beneficiaryIban: String? = null,
        var executionDate: Date? = null,
        var e2eId: String? = null
) : Serializable
