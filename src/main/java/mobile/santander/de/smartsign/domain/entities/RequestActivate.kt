/*
 * Assembles an activation request from an activationNounce string, device Info, a list of
 * PublicKey entries and an enrollment id; toString relies on ArrayList's bracketed rendering of
 * each key's toString.
 */
package mobile.santander.de.smartsign.domain.entities

import java.util.ArrayList
import strings.StringTable

data class RequestActivate(
    var activationNounce: String? = null,
    var info: Info? = null,
    var publicKeys: ArrayList<PublicKey>? = null,
    var enrollementId: String? = null
) {
    override fun toString(): String {
        return StringTable.get(7834) + activationNounce + StringTable.get(7835) + info + StringTable.get(7836) +
                publicKeys + StringTable.get(7837) + enrollementId + StringTable.get(7838)
    }
}
