/*
 * Pairs an optional method id with a challenge string; toString interleaves both with three
 * StringTable texts.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class CustomerChallenge (
    var methodId: String? = null,
    var challenge: String? = null
) {
    override fun toString(): String {
        return StringTable.get(6007) + methodId + StringTable.get(6008) + challenge + StringTable.get(6009)
    }
}
