/*
 * Data holder for three nullable strings, an HTTP code, an HTTP message and further information,
 * whose toString places them between StringTable entries 2206 to 2209.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class ResponseUpdateToken(
    var httpCode: String? = null,
    var httpMessage: String? = null,
    var moreInformation: String? = null
) {
    override fun toString(): String =
        StringTable.get(2206) +
            httpCode + StringTable.get(2207) +
            httpMessage + StringTable.get(2208) +
            moreInformation +
            StringTable.get(2209)
}
