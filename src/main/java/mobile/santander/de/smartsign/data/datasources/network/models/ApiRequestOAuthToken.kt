/*
 * Token request body whose grant_type defaults to a StringTable lookup, not a literal.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName
import strings.StringTable

data class ApiRequestOAuthToken(
        @SerializedName("grant_type")
        var grantType: String = StringTable.get(5857)
)
