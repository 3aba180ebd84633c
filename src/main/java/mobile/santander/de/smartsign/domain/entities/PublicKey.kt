/*
 * Describes one public key by its data, level and authenticator strings plus an optional KeyInfo;
 * toString nests KeyInfo's own text and prints null for unset fields.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class PublicKey (
    var keyData: String? = null,
    var level: String? = null,
    var authenticator: String? = null,
    var keyInfo: KeyInfo? = null
) {
    override fun toString(): String {
        return StringTable.get(4380) + keyData + StringTable.get(4381) + level + StringTable.get(4382) +
                authenticator + StringTable.get(4383) + keyInfo + StringTable.get(4384)
    }
}
