/*
 * Holds an enrollment code that Gson maps to the JSON key "enrollmentCode".
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiCredentials (
        @SerializedName("enrollmentCode")
        var enrollmentCode: String? = null
)
