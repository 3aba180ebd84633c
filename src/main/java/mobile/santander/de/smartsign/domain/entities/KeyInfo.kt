/*
 * Holds a hash string and an algorithm name, both nullable; toString wraps them in StringTable
 * texts.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class KeyInfo (
    var hash: String? = null,
    var algorithm: String? = null
) {
    override fun toString(): String {
        return StringTable.get(2835) + hash + StringTable.get(2836) + algorithm + StringTable.get(2837)
    }
}
