/*
 * Lists application protocols, each carrying an identifier string that toString returns.
 * Companion.parse maps a string back to its constant by comparing it with resource strings, and
 * throws IOException when none matches.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;

public enum Protocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    HTTP_2("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),
    QUIC("quic");

    public static final Companion Companion = new Companion(null);
    public final String value;

    @Override
    public String toString() {
        return this.value;
    }

    Protocol(String str) {
        this.value = str;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Protocol parse(String str) throws IOException {
            // The six comparisons run in a fixed order that returns HTTP_1_0, HTTP_1_1,
            // H2_PRIOR_KNOWLEDGE, HTTP_2, SPDY_3 and QUIC in turn, which differs from the
            // declaration order; the first match wins.
            if (NullChecks.areEqual((Object) str, (Object) Strings2.StringResources.getString(2373))) {
                return Protocol.HTTP_1_0;
            }
            if (NullChecks.areEqual((Object) str, (Object) Strings2.StringResources.getString(2374))) {
                return Protocol.HTTP_1_1;
            }
            if (NullChecks.areEqual((Object) str, (Object) Strings2.StringResources.getString(2375))) {
                return Protocol.H2_PRIOR_KNOWLEDGE;
            }
            if (NullChecks.areEqual((Object) str, (Object) Strings2.StringResources.getString(2376))) {
                return Protocol.HTTP_2;
            }
            if (NullChecks.areEqual((Object) str, (Object) Strings2.StringResources.getString(2377))) {
                return Protocol.SPDY_3;
            }
            if (NullChecks.areEqual((Object) str, (Object) Strings2.StringResources.getString(2378))) {
                return Protocol.QUIC;
            }

            // Reached only when no comparison matches; the message is built from a resource string
            // followed by the input.
            throw new IOException(StringUtils.concat(Strings2.StringResources.getString(2379), str));
        }
    }
}
