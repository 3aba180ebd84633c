/*
 * Describes one key by a nullable level and id, with a lookup that maps a level code string to the
 * KeyLevel enum.
 */
package mobile.santander.de.smartsign.domain.entities

import java.util.NoSuchElementException

import res.StringTable

data class ResponseActivateKey(var level: KeyLevel? = null, var id: String? = null) {
    enum class KeyLevel(val code: String) {
        L2("l2"), L3("l3");

        companion object {
            /**
             * Compares codes exactly and case-sensitively, so "l3" gives L3, while "L3" or "l4"
             * throws NoSuchElementException.
             */
            fun of(level: String): KeyLevel = values().firstOrNull { it.code == level } ?: throw NoSuchElementException(StringTable.get(7892))
        }
    }

    override fun toString(): String = buildString {
        append(StringTable.get(5666))
        append(level)
        append(StringTable.get(5667))
        append(id)
        append(StringTable.get(5668))
    }
}
