/*
 * Holds the enrollmentId, confirmationNounce and a nested customerChallenge parsed from one
 * response, all nullable.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

/**
 * customerChallenge is read as a nested ApiCustomerChallenge object, not a plain string.
 */
data class ApiResponseSendEnrollementCode(@SerializedName("enrollmentId") var enrollmentId: String? = null,
                                 @SerializedName("confirmationNounce") var confirmationNounce: String? = null,
                                 @SerializedName("customerChallenge") var customerChallenge: ApiCustomerChallenge? = null)
