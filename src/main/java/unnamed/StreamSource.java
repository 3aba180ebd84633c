/*
 * Adapts a blocking InputStream to Source. Each read checks the timeout, copies up to 8192 bytes
 * through a new array into the sink, and returns the count or -1 at the end of the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an InputStream into buffers, checking the timeout before each read.
 */
public final class StreamSource implements Source {
    public final InputStream input;
    public final Timeout timeout;

    public StreamSource(InputStream input, Timeout timeout) {
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // A zero count returns before the timeout check and without touching the stream.
        if (byteCount == 0L) {
            return 0L;
        }
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        timeout.throwIfReached();
        // Capped at 8192, so the int cast is exact. A request for 20000 bytes reads at most 8192,
        // and the stream may return fewer.
        byte[] chunk = new byte[(int) Math.min(byteCount, 8192L)];
        int read = input.read(chunk);
        if (read == -1) {
            return -1L;
        }
        sink.write(chunk, 0, read);
        return read;
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() throws IOException {
        input.close();
    }

    @Override
    public String toString() {
        return "source(" + input + ")";
    }
}
