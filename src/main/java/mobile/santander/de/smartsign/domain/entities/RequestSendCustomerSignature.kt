/*
 * Bundles a customerSignature, confirmationNounce, Info and enrollment id for one request, all
 * nullable and mutable.
 */
package mobile.santander.de.smartsign.domain.entities

import Res.StringTable

data class RequestSendCustomerSignature(var customerSignature: String? = null, var confirmationNounce: String? = null,
                                        var info: Info? = null, var enrollementId: String? = null){
    override fun toString(): String {
        // One builder gathers every part in declaration order, and splitting it into several
        // statements does not change the result.
        val sb = StringBuilder()
                .append(StringTable.get(7652)).append(customerSignature).append(StringTable.get(7653)).append(confirmationNounce)

        sb.append(StringTable.get(7654))
                .append(info)

        return sb.append(StringTable.get(7655)).append(enrollementId).append(StringTable.get(7656)).toString()
    }
}
