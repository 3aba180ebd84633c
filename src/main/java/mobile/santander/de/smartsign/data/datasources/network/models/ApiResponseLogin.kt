/*
 * Holds the expiresIn and id fields of a login response.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

/**
 * expiresIn is typed as String, unlike the token response's Long.
 */
data class ApiResponseLogin(@SerializedName("expiresIn") var expiresIn: String? = null,
                                        @SerializedName("id") var id: String? = null)
