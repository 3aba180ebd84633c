/*
 * Holds an optional enrollment code; toString places it between two StringTable texts and prints
 * null when it is unset.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class Credentials (
    var enrollmentCode: String? = null
) {
    override fun toString(): String {
        return StringTable.get(4354) + enrollmentCode + StringTable.get(4355)
    }
}
