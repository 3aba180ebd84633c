/*
 * Carries the updateToken reply as three nullable strings read by Gson: an HTTP code, a message
 * and extra detail, with httpCode kept as a string rather than a number.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName
import strings.StringTable

/**
 * Represents the response of the updateToken call.
 */
data class ApiResponseUpdateToken  (
    @SerializedName("httpCode") var httpCode: String? = null,
    @SerializedName("httpMessage") var httpMessage: String? = null,
    @SerializedName("moreInformation") var moreInformation: String? = null,
) {
    /**
     * Interleaves the three values with StringTable entries, and null fields print as null.
     */
    override fun toString(): String =
        "${StringTable.get(1323)}$httpCode${StringTable.get(1324)}$httpMessage${StringTable.get(1325)}$moreInformation${StringTable.get(1326)}"
}
