/*
 * Models one page of transactions as Gson reads it: a nullable list of ApiResponseTransaction plus
 * a Pagination block. The Pagination block gives a count and four optional links for the previous,
 * next, first and last pages. Pagination has no default, so code that builds this object directly
 * must supply one.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName
import strings.StringTable

/**
 * Data class for the JSON model response for multiple Transactions.
 */
data class ApiResponseTransactions(
    @SerializedName("transactions") var transactions: List<ApiResponseTransaction>? = null,
    @SerializedName("pagination") var pagination: Pagination
) {
    /**
     * Data class for the JSON pagination structure.
     */
    data class Pagination(
        @SerializedName("_count") var count: Int = 0,
        @SerializedName("_prev") var prev: Links? = null,
        @SerializedName("_next") var next: Links? = null,
        @SerializedName("_first") var first: Links? = null,
        @SerializedName("_last") var last: Links? = null
    ) {
        /**
         * Data class for the JSON pagination links.
         */
        data class Links(
            @SerializedName("rel") var rel: String? = null,
            @SerializedName("href") var href: String? = null
        ) {
            /**
             * Places rel and href between StringTable entries.
             */
            override fun toString(): String =
                "${StringTable.get(5822)}$rel${StringTable.get(5823)}$href${StringTable.get(5824)}"
        }

        /**
         * Each Links value is rendered through its own toString, so a link appears in its
         * StringTable form, while a null link prints as null.
         */
        override fun toString(): String =
            "${StringTable.get(1607)}$count${StringTable.get(1608)}$prev${StringTable.get(1609)}" +
            "$next${StringTable.get(1610)}$first${StringTable.get(1611)}$last${StringTable.get(1612)}"
    }

    /**
     * The list prints through List.toString, which calls each ApiResponseTransaction's toString,
     * and pagination prints through Pagination's own toString.
     */
    override fun toString(): String =
        "${StringTable.get(3795)}$transactions${StringTable.get(3796)}$pagination${StringTable.get(3797)}"
}
