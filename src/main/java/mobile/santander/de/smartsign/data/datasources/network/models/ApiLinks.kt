/*
 * Wraps a callback string; it has no default, so Kotlin callers must supply it.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiLinks (
    @SerializedName("callback")
    var callback: String
)
