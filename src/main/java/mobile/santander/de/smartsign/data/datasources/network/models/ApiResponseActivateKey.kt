/*
 * One key entry from ApiResponseActivate, with level and id kept as nullable strings.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiResponseActivateKey(
        @SerializedName("level")
        var level: String? = null,
        @SerializedName("id")
        var id: String? = null)
