/*
 * Pairs a method id with a challenge string; Gson maps both fields, which default to null.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiCustomerChallenge (
        @SerializedName("methodId")
        var methodId: String? = null,
        @SerializedName("challenge")
        var challenge: String? = null)
