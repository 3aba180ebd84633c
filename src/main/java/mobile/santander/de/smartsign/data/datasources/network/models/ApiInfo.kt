/*
 * Describes a device for Gson as a nested ApiPublicKey, a device model string and a footprint
 * string.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiInfo (
        @SerializedName("publicKey")
        var publicKey: ApiPublicKey? = null,
        @SerializedName("deviceModel")
        var deviceModel: String? = null,
        @SerializedName("footprint")
        var footprint: String? = null
)
