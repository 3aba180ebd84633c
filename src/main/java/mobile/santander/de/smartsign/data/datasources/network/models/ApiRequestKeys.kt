/*
 * Request body pairing a nounce string with one ApiPublicKey, under the JSON keys "nounce" and
 * "publicKey".
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiRequestKeys (
        @SerializedName("nounce")
        var nounce: String? = null,
        @SerializedName("publicKey")
        var publicKey: ApiPublicKey? = null
)
