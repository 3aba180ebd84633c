/*
 * Holds a nested session object and the links object of a response.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key _links differs from the property name links.
 */
data class ApiResponseSignTransaction( @SerializedName("session") var session: ApiSession? = null,
                                        @SerializedName("_links") var links: ApiLinks? = null)
