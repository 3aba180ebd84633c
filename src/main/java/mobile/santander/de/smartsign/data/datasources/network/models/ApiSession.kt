/*
 * Gson-mapped session holding an id and an expiresIn value, which default to null and 0.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiSession(
    @SerializedName("expiresIn")
    var expiresIn: Long = 0,
    @SerializedName("id")
    var id: String? = null
)
