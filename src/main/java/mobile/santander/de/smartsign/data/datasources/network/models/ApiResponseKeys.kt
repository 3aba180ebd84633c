/*
 * Maps the response field keyId onto a nullable property, defaulting null.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiResponseKeys(@SerializedName("keyId") var keyId: String? = null)
