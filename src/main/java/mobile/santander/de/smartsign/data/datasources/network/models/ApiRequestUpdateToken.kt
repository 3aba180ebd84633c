/*
 * Request body holding one deviceToken under the same-named JSON key, null by default.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiRequestUpdateToken(
        @SerializedName("deviceToken")
        var deviceToken: String? = null
)
