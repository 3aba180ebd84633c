/*
 * Holds a transaction's operation code, its group, presentation texts and payment details. The
 * details arrive as Base64-encoded JSON in info, and transactionInfo is filled only when
 * prepairInfo runs.
 */
package mobile.santander.de.smartsign.domain.entities

import android.util.Base64

import com.google.gson.Gson

import java.io.Serializable

data class TransactionData(
        var operationCode: String? = null,
        var operationCodeGroup: OperationCodeGroup = OperationCodeGroup.AUTHORIZATION,
        var transactionInfo: TransactionInfo? = null,
        var presentationTexts : TransactionPresentationTexts? = null,
        private val info: String? = null) : Serializable {

    // Decodes the Base64-encoded JSON in info into transactionInfo
    fun prepairInfo() {
        // When info is null, transactionInfo keeps whatever value it already had.
        if (info != null) {
            val gson = Gson()
            // The decoded bytes become a String in the platform default charset before Gson parses
            // them.
            val decoded = String(Base64.decode(info, Base64.NO_WRAP))
            transactionInfo = gson.fromJson(decoded, TransactionInfo::class.java)
        }
    }

    enum class OperationCodeGroup(val code: String) {
        PAYMENT("PAYMENT"),
        AUTHORIZATION("AUTHORIZATION"),
        DOCUMENT_ACCESS("DOCUMENT_ACCESS"),
        CARD("CARD");

        /**
         * Printing a group yields its code string, for example CARD prints "CARD".
         */
        override fun toString(): String {
            return code
        }
    }
}
