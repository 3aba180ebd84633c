/*
 * Wraps one optional nonce string and prints it between two StringTable texts; an unset value
 * prints as null.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class ResponseGetEnrollementNounce(
        var enrollementNounce: String? = null
)
{
        override fun toString()=
                StringTable.get(4745) +
                enrollementNounce +
                StringTable.get(4746)
}
