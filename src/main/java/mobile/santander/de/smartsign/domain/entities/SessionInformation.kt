/*
 * Data holder for an expiry value and an id, where the id defaults to StringTable entry 1256.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class SessionInformation(var expiresIn: Long = 0, var id: String = StringTable.get(1256)) {
    override fun toString(): String =
        StringTable.get(1259) + expiresIn + StringTable.get(1260) + id + StringTable.get(1261)
}
