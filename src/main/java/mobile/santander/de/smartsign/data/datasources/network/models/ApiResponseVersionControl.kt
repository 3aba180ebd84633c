/*
 * Gson-mapped model of a version-control response: the outer object holds a list of versions, and
 * each version carries numeric dates, a level, a link and a list of per-language presentation
 * texts. Every property is nullable and defaults to null, so callers must handle a missing value
 * at each level.
 */
package mobile.santander.de.smartsign.data.datasources.network.models

import com.google.gson.annotations.SerializedName

data class ApiResponseVersionControl(
    @SerializedName("versions")
    var versions: List<Version>? = null
) {
    /**
     * One entry of the versions list; date and startDate stay raw Long values, with no unit or
     * conversion applied here.
     */
    data class Version(
        @SerializedName("date")
        var date: Long? = null,
        @SerializedName("level")
        var level: Int? = null,
        @SerializedName("link")
        var link: String? = null,
        @SerializedName("presentationTexts")
        var presentationTexts: List<PresentationText>? = null,
        @SerializedName("previous")
        var previous: Boolean? = null,
        @SerializedName("startDate")
        var startDate: Long? = null,
        @SerializedName("version")
        var version: String? = null
    ) {
        /**
         * Display texts for one language, tagged by lang, with the button labels stored next to
         * the message.
         */
        data class PresentationText(
            @SerializedName("closeBtn")
            var closeBtn: String? = null,
            @SerializedName("lang")
            var lang: String? = null,
            @SerializedName("linkBtn")
            var linkBtn: String? = null,
            @SerializedName("longDescription")
            var longDescription: String? = null,
            @SerializedName("longDescriptionBtn")
            var longDescriptionBtn: String? = null,
            @SerializedName("message")
            var message: String? = null,
            @SerializedName("title")
            var title: String? = null
        )
    }
}
