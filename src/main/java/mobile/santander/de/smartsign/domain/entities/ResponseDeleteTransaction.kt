/*
 * Holds one optional LinksCallback and renders it between two texts looked up in StringTable.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class ResponseDeleteTransaction(
        var linksCallback: LinksCallback? = null
)
{
        override fun toString()=
                StringTable.get(1984) +
                linksCallback +
                StringTable.get(1985)
}
