/*
 * Holds the logonChallenge string from a response, left null when the field is absent.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiResponseRequestLoginChallenge(@SerializedName("logonChallenge") var logonChallenge: String? = null)
