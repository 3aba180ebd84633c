/*
 * Groups a signed session id, content language, enrollment id, a date range, a pending flag, a
 * limit and offset pair, and a forceNetwork switch.
 */
package mobile.santander.de.smartsign.domain.entities

import res.StringTable

/**
 * Equality, hashCode and copy are generated from every constructor property, so they still include
 * dateFrom and dateTo even though toString does not.
 */
data class RequestTransactions(
    var signedSessionIdInBase64WithL1: String? = null,
    var contentLanguage: ContentLanguage? = null,
    var enrollmentId: String? = null,
    var dateFrom: String? = null,
    var dateTo: String? = null,
    var pending: Boolean? = null,
    var limit: Int? = null,
    var offset: Int? = null,
    var forceNetwork: Boolean = false
) {
    // dateFrom and dateTo are not part of the string form
    override fun toString(): String = buildString {
        append(StringTable.get(3190))
        append(signedSessionIdInBase64WithL1)
        append(StringTable.get(3191))
        append(contentLanguage)
        append(StringTable.get(3192))
        append(enrollmentId)
        append(StringTable.get(3193))
        append(pending)
        append(StringTable.get(3194))
        append(limit)
        append(StringTable.get(3195))
        append(offset)
        append(StringTable.get(3196))
        // forceNetwork is non-null with a default of false, so it always prints true or false,
        // never null.
        append(forceNetwork)
        append(StringTable.get(3197))
    }
}
