/*
 * Holds one transaction as Gson reads it from JSON, each field bound to the key in its
 * SerializedName annotation, including the header-style keys Content-Language and Cache-Control.
 * Every field is nullable with a null default, so a key absent from the JSON leaves that field
 * null, and the id is parsed straight into a UUID.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName
import java.util.UUID
import strings.StringTable

/**
 * Represents transaction data received from the service.
 */
data class ApiResponseTransaction (
    @SerializedName("id") var id: UUID? = null,
    @SerializedName("clientType") var clientType: String? = null,
    @SerializedName("transactionData") var transactionData: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("creationTime") var creationTime: String? = null,
    @SerializedName("expirationTime") var expirationTime: String? = null,
    @SerializedName("executionTime") var executionTime: String? = null,
    @SerializedName("remainingTime") var remainingTime: String? = null,
    @SerializedName("Content-Language") var contentLanguage: String? = null,
    @SerializedName("Cache-Control") var cacheControl: String? = null
) {
    /**
     * Replaces the data-class default text with StringTable entries placed between the ten field
     * values in declaration order; a null field shows as the text null through the string
     * template.
     */
    override fun toString(): String =
        "${StringTable.get(6715)}$id${StringTable.get(6716)}$clientType${StringTable.get(6717)}$transactionData${StringTable.get(6718)}$status${StringTable.get(6719)}" +
        "$creationTime${StringTable.get(6720)}$expirationTime${StringTable.get(6721)}$executionTime${StringTable.get(6722)}" +
        "$remainingTime${StringTable.get(6723)}$contentLanguage${StringTable.get(6724)}$cacheControl${StringTable.get(6725)}"
}
