/*
 * Holds one optional key id and prints it framed by two StringTable lookups.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class ResponseKeys(
        var keyId: String? = null
)
{
        override fun toString()=
                StringTable.get(3107) +
                keyId +
                StringTable.get(3108)
}
