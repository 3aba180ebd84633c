/*
 * Declares a decoder from a route and an HTTP response to a Request, with a default held in the
 * interface field instance. That default, Holder.DefaultCodec, always returns null. Interface
 * fields initialise in textual order, so instance already exists when initialized runs verifyInit,
 * which null-checks it.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;

public interface Codec {
    Request decode(Route route, HttpResponse response) throws IOException;

    public static final class Holder {
        public static final class DefaultCodec implements Codec {
            @Override
            public Request decode(Route route, HttpResponse response) {
                return null;
            }
        }

        private Holder() {
        }

        public Holder(DefaultConstructorMarker marker) {
            this();
        }
    }

    Codec instance = createDefault();

    static boolean verifyInit() {
        NullChecks.checkParameterNotNull(instance, Strings2.StringResources.get(1065));

        return true;
    }

    boolean initialized = verifyInit();

    static Codec createDefault() {
        new Holder(null);
        return new Holder.DefaultCodec();
    }
}
