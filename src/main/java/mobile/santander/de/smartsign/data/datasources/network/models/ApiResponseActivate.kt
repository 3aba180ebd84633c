/*
 * Response holding an ApiSession and a list of ApiResponseActivateKey entries; either stays null
 * if its JSON key is absent.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiResponseActivate(
        @SerializedName("session")
        var session: ApiSession? = null,
        @SerializedName("keys")
        var keys: ArrayList<ApiResponseActivateKey>? = null)
