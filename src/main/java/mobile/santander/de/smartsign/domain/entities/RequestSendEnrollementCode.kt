/*
 * Groups an enrollment code with a PublicKey and Info, all nullable, as one request.
 */
package mobile.santander.de.smartsign.domain.entities

import Res.StringTable

data class RequestSendEnrollementCode(
        var enrollmentCode: String? = null,
        var publicKey: PublicKey? = null,
        var info: Info? = null
){
    override fun toString(): String {
        // Nested objects appear through their own toString output.
        return StringTable.get(6622) + enrollmentCode + StringTable.get(6623) + publicKey + StringTable.get(6624) + info + StringTable.get(6625)
    }
}
