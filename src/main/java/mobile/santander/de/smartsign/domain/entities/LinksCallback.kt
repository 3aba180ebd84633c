/*
 * Wraps one required callback string; toString places it between two StringTable texts.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class LinksCallback (
    var callback: String
) {
    override fun toString(): String {
        return StringTable.get(978) + callback + StringTable.get(979)
    }
}
