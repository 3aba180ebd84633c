/*
 * Holds one page of transactions and its pagination links. Pagination defaults to an empty
 * instance, so it is never null, and apiNewTransactions defaults to zero.
 */
package mobile.santander.de.smartsign.domain.entities

import unnamed.SmartSignRepository

data class Transactions(
        var transactions: ArrayList<Transaction> = arrayListOf(),
        var pagination: Pagination = Pagination(),
        var source: SmartSignRepository.DataSource? = null,
        var apiNewTransactions : Int = 0) {

    data class Pagination(
        var count: Int = 0,
        var prev: Links? = null,
        var next: Links? = null,
        var first: Links? = null,
        var last: Links? = null){

        data class Links(
                var rel: String? = null,
                var href: String? = null
        )
    }
}
