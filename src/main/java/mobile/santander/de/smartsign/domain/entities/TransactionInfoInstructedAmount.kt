/*
 * Holds an amount as text along with its currency, and formats them for display.
 */
package mobile.santander.de.smartsign.domain.entities

import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import z.f

data class TransactionInfoInstructedAmount(
        var amount: String? = null,
        var currency: String? = null
) : Serializable {

    override fun toString(): String {
        // Starts from the default-locale symbols and overrides only the separators, so grouping
        // always uses '.' and decimals ','.
        val source = DecimalFormatSymbols.getInstance().apply {
            groupingSeparator = '.'
            decimalSeparator = ','
        }

        val d = DecimalFormat(f.a(4219), source)

        // The amount text is parsed as BigDecimal, a null currency falls back to a fixed string,
        // and trim strips outer whitespace.
        return (d.format(amount?.toBigDecimal()) + f.a(4221) + (currency ?: f.a(4220))).trim()
    }
}
