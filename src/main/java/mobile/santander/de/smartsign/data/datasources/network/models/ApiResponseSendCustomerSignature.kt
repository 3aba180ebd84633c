/*
 * Maps the activationNounce response field onto a nullable property, null when missing.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiResponseSendCustomerSignature(@SerializedName("activationNounce") var activationNounce: String? = null)
