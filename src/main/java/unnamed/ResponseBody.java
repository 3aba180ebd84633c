package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The body of a response, read once from source. string() decodes it with the content type's
 * charset, or UTF-8 when none is given.
 */
public abstract class ResponseBody implements Closeable {
    public static final Companion Companion = new Companion();

    /**
     * The reader built by the first converter that asked for one.
     */
    public Reader reader;

    public abstract MediaType contentType();

    /**
     * -1 when the length is not known.
     */
    public abstract long contentLength();

    public abstract BufferedSource source();

    public final String string() throws IOException {
        BufferedSource source = source();
        try {
            MediaType contentType = contentType();
            Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : null;
            return source.readString(charset != null ? charset : StandardCharsets.UTF_8);
        } finally {
            source.close();
        }
    }

    @Override
    public void close() {
        try {
            source().close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Reads the body's text with the given charset.
     */
    public static final class BomAwareReader extends Reader {
        public final BufferedSource source;
        public final Charset charset;
        private Reader delegate;

        public BomAwareReader(BufferedSource source, Charset charset) {
            this.source = source;
            this.charset = charset;
        }

        @Override
        public int read(char[] cbuf, int off, int len) throws IOException {
            if (delegate == null) {
                delegate = new InputStreamReader(source.inputStream(), charset);
            }
            return delegate.read(cbuf, off, len);
        }

        @Override
        public void close() throws IOException {
            if (delegate != null) {
                delegate.close();
            } else {
                source.close();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A body that serves the bytes already held in a buffer.
         */
        public static final class BufferBody extends ResponseBody {
            public final Buffer buffer;
            public final MediaType mediaType;
            public final long contentLength;

            public BufferBody(Buffer buffer, MediaType mediaType, long contentLength) {
                this.buffer = buffer;
                this.mediaType = mediaType;
                this.contentLength = contentLength;
            }

            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return contentLength;
            }

            @Override
            public BufferedSource source() {
                return buffer;
            }
        }
    }
}
