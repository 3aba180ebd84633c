/*
 * Response with httpCode, httpMessage and moreInformation, all kept as nullable strings, so
 * httpCode is not parsed to a number.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiResponseDisableEnrollment(
        @SerializedName("httpCode")
        var httpCode: String? = null,
        @SerializedName("httpMessage")
        var httpMessage: String? = null,
        @SerializedName("moreInformation")
        var moreInformation: String? = null
)
