/*
 * Response whose only content is the JSON _links object, read into ApiLinks.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiResponseDeleteTransaction(
        @SerializedName("_links")
        var links: ApiLinks? = null
)
