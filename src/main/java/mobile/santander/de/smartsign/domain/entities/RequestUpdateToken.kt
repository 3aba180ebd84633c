/*
 * Wraps one nullable device token and gives it a text form between two table strings.
 */
package mobile.santander.de.smartsign.domain.entities

import res.StringTable

data class RequestUpdateToken(
    var deviceToken: String? = null
) {
    override fun toString(): String = buildString {
        append(StringTable.get(6116))
        append(deviceToken)
        append(StringTable.get(6117))
    }

}
