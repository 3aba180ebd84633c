/*
 * Buffers writes in memory in front of a wrapped Sink. Every write checks closed, appends to
 * buffer and calls emitCompleteSegments, which hands sink only the bytes in complete segments and
 * keeps a partial tail. flush and close also write that tail. The closed flag is the shared state:
 * close sets it once, after which every write, flush and emit throws IllegalStateException and
 * further close calls return at once.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BufferedSinkWrapper implements BufferedSink {
    /**
     * Pending bytes owned by this wrapper; buffer() exposes the same object, so bytes written to
     * it directly stay pending until the next emit, flush or close.
     */
    public final Buffer buffer = new Buffer();
    public boolean closed;
    public final Sink sink;

    @Override
    public void close() {
        if (this.closed) {
            return;
        }
        // A failure writing the tail is kept and sink.close still runs; if both fail, the first
        // throwable is rethrown and the second dropped, and closed is set either way.
        Throwable th = null;
        try {
            Buffer buffer = this.buffer;
            long j = buffer.size;
            if (j > 0) {
                this.sink.write(buffer, j);
            }
        } catch (Throwable th2) {
            th = th2;
        }
        try {
            this.sink.close();
        } catch (Throwable th3) {
            if (th == null) {
                th = th3;
            }
        }
        this.closed = true;
        if (th != null) {
            // sneakyThrow never returns normally, so the outer throw is not reached; it only ends
            // this path for Java's reachability rules.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void flush() throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException(Strings2.resources.get(450).toString());
        }
        Buffer buffer = this.buffer;
        long j = buffer.size;
        // The partial tail is written too, so sink.flush sees every buffered byte.
        if (j > 0) {
            this.sink.write(buffer, j);
        }
        this.sink.flush();
    }

    public String toString() {
        // Embeds the wrapped sink's own toString before a closing ')'.
        return StringBuilders.of(Strings2.resources.get(458)).append(this.sink).append(')').toString();
    }

    @Override
    public int write(ByteBuffer byteBuffer) throws IOException {
        NullChecks.checkParameterNotNull(byteBuffer, Strings2.resources.get(459));
        if (!(!this.closed)) {
            throw new IllegalStateException(Strings2.resources.get(460).toString());
        }
        int written = this.buffer.write(byteBuffer);
        emitCompleteSegments();
        return written;
    }

    @Override
    public void write(Buffer buffer, long byteCount) throws IOException {
        NullChecks.checkParameterNotNull(buffer, Strings2.resources.get(453));
        if (!(!this.closed)) {
            throw new IllegalStateException(Strings2.resources.get(454).toString());
        }
        this.buffer.write(buffer, byteCount);
        emitCompleteSegments();
    }

    /**
     * The wrapper starts open, with an empty buffer.
     */
    public BufferedSinkWrapper(Sink sink) {
        this.sink = sink;
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public Timeout timeout() {
        // Timeouts come straight from the wrapped sink; this wrapper adds none.
        return this.sink.timeout();
    }

    @Override
    public BufferedSink write(ByteString byteString) throws IOException {
        NullChecks.checkParameterNotNull(byteString, Strings2.resources.get(447));
        if (!(!this.closed)) {
            throw new IllegalStateException(Strings2.resources.get(448).toString());
        }
        this.buffer.write(byteString);
        return emitCompleteSegments();
    }

    /**
     * E.g. with two full segments and part of a third buffered, the two full ones go to sink and
     * the partial one stays; with less than one full segment, nothing is written. Returns this so
     * the typed writes can return it for chaining.
     */
    public BufferedSink emitCompleteSegments() throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException(Strings2.resources.get(449).toString());
        }
        long byteCount = this.buffer.completeSegmentByteCount();
        if (byteCount > 0) {
            this.sink.write(this.buffer, byteCount);
        }
        return this;
    }

    @Override
    public Buffer buffer() {
        return this.buffer;
    }

    @Override
    public BufferedSink write(byte[] bArr) throws IOException {
        NullChecks.checkParameterNotNull(bArr, Strings2.resources.get(442));
        if (!(!this.closed)) {
            throw new IllegalStateException(Strings2.resources.get(443).toString());
        }
        this.buffer.write(bArr);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink write(byte[] bArr, int offset, int byteCount) throws IOException {
        NullChecks.checkParameterNotNull(bArr, Strings2.resources.get(451));
        if (!(!this.closed)) {
            throw new IllegalStateException(Strings2.resources.get(452).toString());
        }
        this.buffer.write(bArr, offset, byteCount);
        return emitCompleteSegments();
    }

    /**
     * Same order as every typed write here: closed check, append to buffer, emit complete
     * segments, return this for chaining.
     */
    @Override
    public BufferedSink writeByte(int i) throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException(Strings2.resources.get(461).toString());
        }
        this.buffer.writeByte(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeInt(int i) throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException(Strings2.resources.get(456).toString());
        }
        this.buffer.writeInt(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeShort(int i) throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException(Strings2.resources.get(457).toString());
        }
        this.buffer.writeShort(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeUtf8(String str) throws IOException {
        NullChecks.checkParameterNotNull(str, Strings2.resources.get(444));
        if (!(!this.closed)) {
            throw new IllegalStateException(Strings2.resources.get(445).toString());
        }
        this.buffer.writeUtf8(str);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeDecimalLong(long value) throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException(Strings2.resources.get(446).toString());
        }
        this.buffer.writeDecimalLong(value);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeLong(long value) throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException(Strings2.resources.get(455).toString());
        }
        this.buffer.writeLong(value);
        return emitCompleteSegments();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
