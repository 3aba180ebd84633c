package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * A stream of bytes read into a Buffer: read returns the count moved, or -1 at the end.
 */
public interface Source extends Closeable {
    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;
}
