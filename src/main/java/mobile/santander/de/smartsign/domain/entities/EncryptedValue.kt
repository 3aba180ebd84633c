/*
 * Holds two byte arrays, encrypted and iv, and replaces the generated equality, hashing and text
 * so that they work on array contents.
 */
package mobile.santander.de.smartsign.domain.entities

import strings.StringTable

data class EncryptedValue (
    var encrypted: ByteArray? = null,
    var iv: ByteArray? = null
) {
    /**
     * A data class's generated equals would compare ByteArray references, so contents are compared
     * instead; two null arrays count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EncryptedValue
        if (!encrypted.contentEquals(other.encrypted)) return false
        return iv.contentEquals(other.iv)
    }

    /**
     * Stays consistent with equals by hashing contents; a null array adds 0, and the second hash
     * is folded in as 31 times the first plus its own.
     */
    override fun hashCode(): Int {
        var result = encrypted?.contentHashCode() ?: 0
        result = 31 * result + (iv?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringTable.get(5663) + encrypted.contentToString() + StringTable.get(5664) +
                iv.contentToString() + StringTable.get(5665)
    }
}
