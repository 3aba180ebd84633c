/*
 * Wraps a RequestSendEnrollementCode together with a ContentLanguage, both nullable.
 */
package mobile.santander.de.smartsign.domain.entities

import Res.StringTable

data class RequestSendEnrollment(var contentLanguage: ContentLanguage? = null, var request: RequestSendEnrollementCode? = null){
    override fun toString(): String {
        // The nested request's own toString is embedded, so its text appears inside this one.
        return StringTable.get(1262) + contentLanguage + StringTable.get(1263) + request + StringTable.get(1264)
    }
}
