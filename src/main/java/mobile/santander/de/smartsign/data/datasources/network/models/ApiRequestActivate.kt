/*
 * Request body that Gson serializes from an activationNounce string, an ApiInfo device description
 * and a list of ApiPublicKey entries.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every field defaults to null, so Kotlin also generates a no-argument constructor.
 */
data class ApiRequestActivate (
        @SerializedName("activationNounce")
        var activationNounce: String? = null,
        @SerializedName("info")
        var info: ApiInfo? = null,
        @SerializedName("publicKeys")
        var publicKeys: ArrayList<ApiPublicKey>? = null
)
