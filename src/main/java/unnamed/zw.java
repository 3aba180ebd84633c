/*
 * Response body over a given source with a fixed content type string and length. contentType
 * parses the string on each call and returns null when it is absent or fails to parse.
 */
package unnamed;

import java.util.Objects;

public final class zw extends ResponseBody {
    public final String o;
    public final long p;
    public final BufferedSource q;

    @Override
    public MediaType contentType() {
        String contentType = this.o;
        if (contentType != null) {
            MediaType.Companion parser = MediaType.Companion;
            Objects.requireNonNull(parser);
            try {
                // Parsed on each call, not cached; a parse failure falls through to return null.
                return parser.parse(contentType);
            } catch (IllegalArgumentException e) {
                // an unparseable value is treated as absent
            }
        }

        return null;
    }

    @Override
    public long contentLength() {
        // Returned exactly as given to the constructor, with no check against the source.
        return this.p;
    }

    @Override
    public BufferedSource source() {
        return this.q;
    }

    public zw(String contentType, long contentLength, BufferedSource bodySource) {
        this.o = contentType;
        this.p = contentLength;
        this.q = bodySource;
    }
}
