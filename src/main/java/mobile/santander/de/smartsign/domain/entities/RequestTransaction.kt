/*
 * Carries an enrollment id, its signed form, a content language, a transaction id and a token id,
 * all nullable and null by default.
 */
package mobile.santander.de.smartsign.domain.entities

import res.StringTable

data class RequestTransaction(
    var enrollmentId: String? = null,
    var signedEnrollmentIdInBase64WithL1: String? = null,
    var contentLanguage: ContentLanguage? = null,
    var transactionId: String? = null,
    var tokenId: String? = null
) {
    /**
     * Each field is placed between two table strings, and a null field is appended as the text
     * null rather than skipped.
     */
    override fun toString(): String = buildString {
        append(StringTable.get(6248))
        append(enrollmentId)
        append(StringTable.get(6249))
        append(signedEnrollmentIdInBase64WithL1)
        append(StringTable.get(6250))
        append(contentLanguage)
        append(StringTable.get(6251))
        append(transactionId)
        append(StringTable.get(6252))
        append(tokenId)
        append(StringTable.get(6253))
    }
}
