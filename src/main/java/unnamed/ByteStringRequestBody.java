/*
 * Sends a fixed ByteString as an HTTP request body: its media type is reported as given, its
 * length is the byte count, and all its bytes go to the sink in one write.
 */
package unnamed;

import java.io.IOException;

/**
 * A request body that sends the bytes of a ByteString.
 */
public final class ByteStringRequestBody extends RequestBody {
    public final ByteString content;
    public final MediaType contentType;

    public ByteStringRequestBody(ByteString content, MediaType contentType) {
        this.content = content;
        this.contentType = contentType;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return content.size();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(content);
    }
}
