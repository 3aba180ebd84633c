/*
 * Holds the display texts for one transaction document and sorts its flat set of typed label/value
 * entries into ordered header and field maps. The headers and fields maps stay empty until
 * prepairHeadersAndFields is called. Status and style maps are keyed by DocumentStatus, which of
 * resolves from a raw code.
 */
package mobile.santander.de.smartsign.domain.entities

import Res.StringTable
import java.io.Serializable

data class TransactionPresentationTexts(
        var documentName: String? = null,
        var documentType: String? = null,
        var documentBrief: String? = null,
        var headers: LinkedHashMap<String, String> = linkedMapOf(),
        var fields: LinkedHashMap<String, String> = linkedMapOf(),
        val documentStyle: LinkedHashMap<DocumentStatus, DocumentStyle>? = null,
        val documentStatus: LinkedHashMap<DocumentStatus, String>? = null,
        private val document: LinkedHashSet<Document>? = null): Serializable {

    companion object {
        @JvmField val FIELD : String = StringTable.get(1050)
        @JvmField val HEADER : String = StringTable.get(1051)
    }

    /**
     * Entries keep the set's iteration order, since both targets are LinkedHashMaps; a repeated
     * label overwrites the earlier value but keeps its first position. Entries whose type matches
     * neither HEADER nor FIELD are skipped.
     */
    fun prepairHeadersAndFields(){
        document?.forEach {
            when(it.type){
                // A missing label or value takes the StringTable fallback, so several unlabeled
                // entries collapse into one key.
                HEADER -> headers.put(it.label ?: StringTable.get(1049), it.value ?: StringTable.get(1049))
                FIELD -> fields.put(it.label ?: StringTable.get(1049), it.value ?: StringTable.get(1049))
            }
        }
    }

    data class Document(
        var label: String? = null,
        var value: String? = null,
        var type: String? = null):Serializable

    enum class DocumentStyle(val code : String) {
        CANCELED("CANCELED"),
        COMPLETED("COMPLETED"),
        EXPIRED("EXPIRED")
    }

    enum class DocumentStatus(val code : String){

        SIGNED("SIGNED"),
        EXECUTING("EXECUTING"),
        EXPIRED("EXPIRED"),
        TERMINATED("TERMINATED"),
        BLOCKED("BLOCKED"),
        ABORTED_EXECUTION("ABORTED_EXECUTION"),
        ABORTED_SIGNATURE("ABORTED_SIGNATURE"),
        ERROR_EXECUTION("ERROR_EXECUTION");

        companion object {
            /**
             * Matching is exact and case-sensitive, so "signed", an unknown code or null all
             * return null.
             */
            fun of(raw: String?): DocumentStatus? {
                values().forEach { status ->
                    if (status.code == raw) {
                        return status
                    }
                }
                return null
            }
        }
    }
}
