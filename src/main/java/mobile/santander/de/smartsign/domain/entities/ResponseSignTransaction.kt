/*
 * Holds optional SessionInformation and LinksCallback objects and prints each through its own
 * toString, separated by three StringTable texts.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class ResponseSignTransaction(
        var sessionInformation: SessionInformation? = null,
        var linksCallback: LinksCallback? = null
) {
    /**
     * Only the text form is custom; equals, hashCode and copy are still generated from both
     * constructor properties.
     */
    override fun toString(): String {
        return StringTable.get(4151) +
                sessionInformation +
                StringTable.get(4152) +
                linksCallback +
                StringTable.get(4153)
    }
}
