/*
 * Carries one nullable nounce value parsed from a response body.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

data class ApiResponseGetEnrollementNounce(var nounce: String? = null)
