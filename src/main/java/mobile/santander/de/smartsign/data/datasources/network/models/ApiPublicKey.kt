/*
 * Describes one public key for Gson as key data, level and authenticator strings plus a nested
 * ApiKeyInfo, with every field defaulting to null.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiPublicKey (
        @SerializedName("keyData")
        var keyData: String? = null,
        @SerializedName("level")
        var level: String? = null,
        @SerializedName("authenticator")
        var authenticator: String? = null,
        @SerializedName("keyInfo")
        var keyInfo: ApiKeyInfo? = null
)
