/*
 * Carries three optional text fields (a code, a message and further information) and prints them
 * interleaved with four StringTable lookups.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class ResponseDisableEnrollment(
        var httpCode: String? = null,
        var httpMessage : String? = null,
        var moreInformation: String? = null
)
{
        /**
         * A null field appears as the text null, because Kotlin string concatenation accepts
         * nullable values.
         */
        override fun toString()=
                StringTable.get(960) +
                        httpCode +
                        StringTable.get(961) +
                        httpMessage +
                        StringTable.get(962) +
                        moreInformation +
                        StringTable.get(963)
}
