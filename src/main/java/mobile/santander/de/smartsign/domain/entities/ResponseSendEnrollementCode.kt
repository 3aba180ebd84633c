/*
 * Carries an enrollment id, a confirmation nonce and a nested CustomerChallenge, all optional, and
 * prints them between four StringTable texts.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class ResponseSendEnrollementCode(
        var enrollmentId: String? = null,
        var confirmationNounce: String? = null,
        var customerChallenge: CustomerChallenge? = null
)
{
        /**
         * The nested challenge is rendered through its own toString, or as null when absent.
         */
        override fun toString()=
                StringTable.get(6268) +
                enrollmentId +
                StringTable.get(6269) +
                confirmationNounce +
                StringTable.get(6270) +
                customerChallenge +
                StringTable.get(6271)

}
