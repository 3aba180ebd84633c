package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    /**
     * Writes byteCount bytes taken from source into this sink.
     */
    void write(DataBuffer source, long byteCount) throws IOException;

    IoTimeout timeout();

    @Override
    void flush() throws IOException;

    @Override
    void close() throws IOException;
}
