/*
 * Groups a device's public key, model, token and footprint; toString embeds publicKey through its
 * own toString, and unset fields print as null.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class Info (
    var publicKey: PublicKey?  = null,
    var deviceModel: String? = null,
    var deviceToken: String? = null,
    var footprint: String? = null
) {
    override fun toString(): String {
        return StringTable.get(3401) + publicKey + StringTable.get(3402) + deviceModel + StringTable.get(3403) +
                deviceToken + StringTable.get(3404) + footprint + StringTable.get(3405)
    }
}
