package unnamed;

import java.io.IOException;

public abstract class ze {
    /** Instance that ignores all events. */
    public static final ze a;

    static {
        new b(null);
        // Shared instance that keeps the base methods, which do nothing beyond passing call to
        // NullChecks.checkParameterNotNull.
        a = new ze() {};
    }

    public void a(Call call, HttpResponse response) {
        NullChecks.checkParameterNotNull(call, Res.strings.get(4322));
    }

    public void b(Call call, IOException ioe) {
        NullChecks.checkParameterNotNull(call, Res.strings.get(4323));
    }

    public void c(Call call, IOException ioe) {
        NullChecks.checkParameterNotNull(call, Res.strings.get(4324));
    }

    public interface c {
        ze a(Call call);
    }

    public static final class b {
        private b() {
        }

        public b(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
