/*
 * Holds one optional activation nonce and renders it between two StringTable texts, showing null
 * when unset.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class ResponseSendCustomerSignature(
        var activationNounce: String? = null
)
{
        override fun toString()=
                StringTable.get(7832) +
                activationNounce +
                StringTable.get(7833)
}
