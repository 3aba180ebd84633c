/*
 * Holds one charset resolved at class load from a name in the string table. Five further lookups
 * are only checked for null and then discarded. An unsupported name makes Charset.forName throw,
 * which fails class initialization.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;

public final class Charsets {
    /**
     * Not assigned anywhere in this class.
     */
    public static Charset extraCharset;
    public static Charset otherCharset;
    public static final Charsets INSTANCE = new Charsets();
    public static final Charset defaultCharset;

    static {
        Charset charset = Charset.forName(Res.strings.get(7085));
        Intrinsics.checkNotNullExpressionValue(charset, Res.strings.get(7086));
        defaultCharset = charset;
        Intrinsics.checkNotNullExpressionValue(Charset.forName(Res.strings.get(7087)), Res.strings.get(7088));
        Intrinsics.checkNotNullExpressionValue(Charset.forName(Res.strings.get(7089)), Res.strings.get(7090));
        Intrinsics.checkNotNullExpressionValue(Charset.forName(Res.strings.get(7091)), Res.strings.get(7092));
        Intrinsics.checkNotNullExpressionValue(Charset.forName(Res.strings.get(7093)), Res.strings.get(7094));
        Intrinsics.checkNotNullExpressionValue(Charset.forName(Res.strings.get(7095)), Res.strings.get(7096));
    }

    private Charsets() {
    }

}
