/*
 * Holds hash and algorithm strings for Gson; both are nullable and null until set.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiKeyInfo (
        @SerializedName("hash")
        var hash: String? = null,
        @SerializedName("algorithm")
        var algorithm: String? = null
)
