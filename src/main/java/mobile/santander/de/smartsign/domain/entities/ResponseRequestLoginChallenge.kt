/*
 * Wraps one optional login challenge string and prints it between two StringTable texts.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class ResponseRequestLoginChallenge(
        var logonChallenge: String? = null
) {
    override fun toString() =
        StringTable.get(536) +
        logonChallenge +
        StringTable.get(537)
}
