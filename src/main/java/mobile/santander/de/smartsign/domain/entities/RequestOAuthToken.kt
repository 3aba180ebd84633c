/*
 * Pairs a token with a scope, both nullable, and renders them between fixed table strings.
 */
package mobile.santander.de.smartsign.domain.entities

import Res.StringTable

data class RequestOAuthToken(var token: String? = null, var scope: String? = null){
    override fun toString(): String {
        return StringTable.get(6482) + token + StringTable.get(6483) + scope + StringTable.get(6484)
    }
}
