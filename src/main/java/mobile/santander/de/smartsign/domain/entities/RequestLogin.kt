/*
 * Holds a sign value, key id and logonChallenge for a login request, each nullable and mutable.
 */
package mobile.santander.de.smartsign.domain.entities

import Res.StringTable

data class RequestLogin(var sign: String? = null,var keyId: String? = null, var logonChallenge: String? = null){
    override fun toString(): String {
        // Null fields render as the text null between the table strings.
        return StringTable.get(6030) + sign + StringTable.get(6031) + keyId + StringTable.get(6032) + logonChallenge + StringTable.get(6033)
    }
}
