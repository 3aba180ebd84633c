/*
 * Login request body holding a sign string, a keyId and a logonChallenge, each serialized by Gson
 * under its own property name.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiRequestLogin (
        @SerializedName("sign")
        var sign: String? = null,
        @SerializedName("keyId")
        var keyId: String? = null,
        @SerializedName("logonChallenge")
        var logonChallenge: String? = null
)
