package unnamed;

import java.util.Objects;

public final class zw extends sz {
    public final String o;
    public final long p;
    public final g3 q;

    /**
     * The content type is parsed on each call. A null or unparseable value yields null instead of
     * an exception.
     */
    @Override
    public sr b() {
        String contentType = this.o;
        if (contentType != null) {
            sr.a parser = sr.f_3;
            Objects.requireNonNull(parser);
            try {
                return parser.a(contentType);
            } catch (IllegalArgumentException e) {
                // an unparseable value is treated as absent
            }
        }

        return null;
    }

    /**
     * Returns the length given at construction unchanged, with no check against the body.
     */
    @Override
    public long a() {
        return this.p;
    }

    @Override
    public g3 c() {
        return this.q;
    }

    public zw(String contentType, long contentLength, g3 bodySource) {
        this.o = contentType;
        this.p = contentLength;
        this.q = bodySource;
    }
}
