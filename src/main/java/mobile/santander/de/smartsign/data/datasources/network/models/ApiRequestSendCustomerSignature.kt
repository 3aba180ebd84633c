/*
 * Request body carrying a customer signature, its confirmationNounce and ApiInfo under same-named
 * JSON keys; each field defaults to null.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiRequestSendCustomerSignature(
        @SerializedName("customerSignature")
        var customerSignature: String? = null,
        @SerializedName("confirmationNounce")
        var confirmationNounce: String? = null,
        @SerializedName("info")
        var info: ApiInfo? = null)
