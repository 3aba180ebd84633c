/*
 * Holds an enrollment id and its signature for one request, with a custom text form.
 */
package mobile.santander.de.smartsign.domain.entities

import Res.StringTable

data class RequestGetEnrollementNounce(var enrollementId: String,var enrollmentIdBase64L1Signature : String){
    override fun toString(): String {
        // Both fields sit between fixed table strings, in declaration order.
        return StringTable.get(6221) + enrollementId + StringTable.get(6222) + enrollmentIdBase64L1Signature + StringTable.get(6223)
    }
}
