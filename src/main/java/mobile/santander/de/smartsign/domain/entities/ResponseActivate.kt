/*
 * Pairs nullable session information with a nullable list of activation keys, and shows both in
 * text form between table strings.
 */
package mobile.santander.de.smartsign.domain.entities

import java.util.ArrayList

import res.StringTable

data class ResponseActivate(
    var sessionInformation: SessionInformation? = null,
    var keys: ArrayList<ResponseActivateKey>? = null
) {
    override fun toString(): String = buildString {
        append(StringTable.get(5935))
        append(sessionInformation)
        append(StringTable.get(5936))
        // ArrayList prints as bracketed, comma-separated elements, each through its own toString,
        // or as null when the list is absent.
        append(keys)
        append(StringTable.get(5937))
    }
}
