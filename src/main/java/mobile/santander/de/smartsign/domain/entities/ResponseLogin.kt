/*
 * Holds an optional id and a numeric expiry, and prints both between three StringTable texts.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class ResponseLogin(
        var expiresIn: Long = 0,
        var id: String? = null
)
{
        /**
         * expiresIn defaults to 0 rather than null, so it always prints as a number.
         */
        override fun toString()=
                StringTable.get(3908) +
                expiresIn +
                StringTable.get(3909) +
                id +
                StringTable.get(3910)
}
