/*
 * Enumerates the two supported content languages, each pairing a short language code with a
 * region-qualified code, and names German as the default through its companion.
 */
package mobile.santander.de.smartsign.domain.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ContentLanguage {

    DE("de", "de-DE"),
    EN("en", "en-GB");

    public static final Companion Companion = new Companion(null);
    private final String languageCode;
    private final String code;

    ContentLanguage(final String languageCode, final String code) {
        this.languageCode = languageCode;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    @Override
    public String toString() {
        // toString yields the region-qualified code, so EN prints as "en-GB" and not the short
        // languageCode "en".
        return this.code;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ContentLanguage getDefault() {
            return ContentLanguage.DE;
        }
    }
}
