/*
 * Models a list of version entries, each with an update level, a link, date fields and
 * per-language presentation texts, and lets entries be ordered by their version strings. compareTo
 * hands the other entry to compareWith, which passes that entry's version string, or a StringTable
 * fallback when it is null, to compareVersion. compareVersion splits both strings with a
 * StringTable separator and compares the numeric parts from left to right. Level and Language turn
 * raw input into enum constants with fallbacks, and each toString builds a field dump from
 * StringTable fragments.
 */
package mobile.santander.de.smartsign.domain.entities

import java.util.Date
import kotlin.math.max
import strings.StringTable

data class VersionControl(
    var versions: List<Version>? = null,
) {
    /**
     * A version entry with its level, link and presentation texts
     */
    data class Version(
        var date: Date? = null,
        var level: Level? = null,
        var link: String? = null,
        var presentationTexts: List<PresentationText>? = null,
        var previous: Boolean? = null,
        var startDate: Date? = null,
        var version: String? = null
    ) : Comparable<Version> {

        companion object {
            private val SEPARATOR: String? = null

            init {
                // Fills in the encoded constants of this class
                StringTable.initClass(Version::class.java, 19)
            }
        }

        // Level of updates
        enum class Level(val code: Int) {
            SAFE(0),
            SEVERE(9);

            companion object {
                // Values from 0 to 5 are safe, everything else is severe
                fun of(integer: Int?): Level {
                    // Examples: of(3) gives SAFE, while of(6), of(-1) and of(null) give SEVERE;
                    // the resulting code is always 0 or 9, never the input value.
                    return if (integer != null && integer in 0..5) {
                        SAFE
                    } else SEVERE
                }
            }
        }

        data class PresentationText(
            var closeButton: String? = null,
            var lang: Language? = null,
            var linkButton: String? = null,
            var longDescription: String? = null,
            var longDescriptionButton: String? = null,
            var message: String? = null,
            var title: String? = null
        ) {

            // Language of the presentation text
            enum class Language(val code: String) {
                EN("en"),
                DE("de");

                /**
                 * Returning the code means that when PresentationText.toString appends lang, it
                 * writes "en" or "de" rather than the constant name.
                 */
                override fun toString(): String {
                    return code
                }

                companion object {
                    // Possible values "de" or "en", falls back to DE
                    fun of(s: String?): Language {
                        // The match is exact, so "EN", "fr" or null all fall back to DE.
                        return values().firstOrNull { it.code == s } ?: DE
                    }
                }
            }

            override fun toString(): String {
                val builder = StringBuilder()
                // Table fragments alternate with the field values in declaration order, and a null
                // field is appended as "null".
                builder.append(StringTable.get(6368)).append(closeButton)
                builder.append(StringTable.get(6369)).append(lang)
                builder.append(StringTable.get(6370))
                    .append(linkButton).append(StringTable.get(6371))
                    .append(longDescription).append(StringTable.get(6372))
                    .append(longDescriptionButton).append(StringTable.get(6373))
                    .append(message).append(StringTable.get(6374))
                    .append(title).append(StringTable.get(6375))
                return builder.toString()
            }

        }

        /**
         * The values follow the Comparable convention of negative, zero and positive, so compareTo
         * can return them directly.
         */
        enum class Comparator(val value: Int) {
            EQUAL(0),
            MINOR(-1),
            GREATER(1);
        }

        /**
         * Splits the version by separator and parses each part into an int,
         * parts that can't be parsed become 0
         */
        private fun splitVersion(s: String) = s.split(StringTable.get(6144)).mapIndexed { index, value ->
            try {
                // A part that is not a plain integer, such as "3a", or an empty part from two
                // adjacent separators falls through to 0, so it ties with an explicit zero.
                value.toInt()
            } catch (ex: Throwable) {
                0
            }
        }

        /**
         * Compares this version with the version of the given entry
         */
        private fun compareWith(from: Version) =
            compareVersion(from.version ?: StringTable.get(6143))

        /**
         * Sorting a list of Version therefore puts the lowest version string first.
         */
        override fun compareTo(other: Version) = compareWith(other).value

        /**
         * Compares this version part by part with the given version string
         */
        fun compareVersion(anotherVersion: String): Comparator {
            // This exact string match is a shortcut; strings that differ can still end up EQUAL
            // through the numeric loop below.
            if (version == anotherVersion) {
                return Comparator.EQUAL
            }
            // If this entry has no version, a table string is parsed in its place.
            val thisSplit = splitVersion(version ?: StringTable.get(6149))
            val thisLength = thisSplit.size
            val thatSplit = splitVersion(anotherVersion)
            val thatLength = thatSplit.size
            val maxLength = max(thisLength, thatLength)

            // Missing trailing parts count as 0. For example, parts [1, 2] against [1, 2, 0] give
            // EQUAL, but against [1, 2, 1] the index 2 compares 0 < 1 and gives MINOR.
            for (i in 0 until maxLength) {
                val thisVersion = if (i < thisLength) thisSplit[i] else 0
                val thatVersion = if (i < thatLength) thatSplit[i] else 0

                if (thisVersion > thatVersion) {
                    return Comparator.GREATER
                }
                if (thisVersion < thatVersion) {
                    return Comparator.MINOR
                }
            }
            // This is reached when every part matches numerically, for example "01" against "1".
            return Comparator.EQUAL
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringTable.get(6150))
                .append(date).append(StringTable.get(6151))
                .append(level).append(StringTable.get(6152))
                .append(link).append(StringTable.get(6153))
                .append(presentationTexts).append(StringTable.get(6154))
                .append(previous).append(StringTable.get(6155))
                .append(startDate).append(StringTable.get(6156))
                .append(version).append(StringTable.get(6157))

            return builder.toString()
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // The list is printed through List.toString, which calls each Version's own toString.
        builder.append(StringTable.get(913)).append(versions).append(StringTable.get(914))
        return builder.toString()
    }
}
