/*
 * Maps the snake_case fields of an OAuth token response onto camelCase properties, each nullable.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

/**
 * With Gson, expires_in is read as a Long, so a non-numeric value fails parsing instead of
 * becoming null.
 */
data class ApiResponseOAuthToken(@SerializedName("access_token") var accessToken: String? = null,
                                 @SerializedName("token_type") var tokenType: String? = null,
                                 @SerializedName("expires_in") var expiresIn: Long? = null,
                                 @SerializedName("scope") var scope: String? = null)
