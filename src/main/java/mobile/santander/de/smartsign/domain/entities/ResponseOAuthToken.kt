/*
 * Holds four optional token fields and builds their text form by appending each field after its
 * own StringTable label, then closing with a fifth lookup.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class ResponseOAuthToken(
        var accessToken: String? = null,
        var tokenType: String? = null,
        var expiresIn: Long? = null,
        var scope: String? = null
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringTable.get(970)).append(accessToken)
        sb.append(StringTable.get(971)).append(tokenType)
        // expiresIn is a nullable Long, so append uses its object overload and writes null when
        // the value is absent.
        sb.append(StringTable.get(972)).append(expiresIn)
        sb.append(StringTable.get(973)).append(scope)
        sb.append(StringTable.get(974))
        return sb.toString()
    }
}
