/*
 * Holds a key id, transaction data and a signature as nullable mutable strings, and gives them a
 * text form that puts each value between lookup-table strings.
 */
package mobile.santander.de.smartsign.domain.entities

import res.StringTable

data class RequestSignTransaction(
    var keyId: String? = null,
    var transactionData: String? = null,
    var sign: String? = null
) {
    override fun toString(): String = buildString {
        append(StringTable.get(1083))
        append(keyId)
        append(StringTable.get(1084))
        append(transactionData)
        append(StringTable.get(1085))
        append(sign)
        append(StringTable.get(1086))
    }
}
