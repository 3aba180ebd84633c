/*
 * Request body naming a keyId, the transactionData and its sign value under matching JSON keys;
 * each defaults to null.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiRequestSignTransaction(
        @SerializedName("keyId")
        var keyId: String? = null,
        @SerializedName("transactionData")
        var transactionData: String? = null,
        @SerializedName("sign")
        var sign: String? = null)
