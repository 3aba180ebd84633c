/*
 * Enrollment request body pairing an enrollmentCode with an ApiPublicKey and ApiInfo; every field
 * defaults to null, allowing partial construction.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiRequestSendEnrollementCode(
        @SerializedName("enrollmentCode")
        var enrollmentCode: String? = null,
        @SerializedName("publicKey")
        var publicKey: ApiPublicKey? = null,
        @SerializedName("info")
        var info: ApiInfo? = null)
