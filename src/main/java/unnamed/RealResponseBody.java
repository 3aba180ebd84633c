package unnamed;

/**
 * A response body read from the wire: its Content-Type header text, its length (-1 when unknown)
 * and the source that yields it.
 */
public final class RealResponseBody extends ResponseBody {
    public final String contentTypeString;
    public final long contentLength;
    public final BufferedSource source;

    public RealResponseBody(String contentTypeString, long contentLength, BufferedSource source) {
        this.contentTypeString = contentTypeString;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public MediaType contentType() {
        // A missing or malformed header gives no media type.
        try {
            return contentTypeString == null ? null : MediaType.of(contentTypeString);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
