/*
 * Carries the nounce, public key, enrollment id, session authorization and signed key data for one
 * request. Every field is mutable and defaults to null, so the object can be filled step by step.
 */
package mobile.santander.de.smartsign.domain.entities

import Res.StringTable

data class RequestKeys(var nounce: String? = null,
                       var publicKey: PublicKey? = null,
                       var enrollementId: String? = null,
                       var sessionAuthorization: String? = null,
                       var signedPublicKeyDataInBase64WithL2: String? = null){
    override fun toString(): String {
        // A null field is appended as the text null, and publicKey contributes its own toString
        // output.
        val sb = StringBuilder()
                .append(StringTable.get(4371))
                .append(nounce)
                .append(StringTable.get(4372))
                .append(publicKey)
                .append(StringTable.get(4373))
                .append(enrollementId)
                .append(StringTable.get(4374))
                .append(sessionAuthorization)

        // The last field and the closing table string finish the same builder.
        return sb.append(StringTable.get(4375)).append(signedPublicKeyDataInBase64WithL2).append(StringTable.get(4376)).toString()
    }
}
