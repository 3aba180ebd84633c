/*
 * Sink that drains a segmented Buffer into a java.io.OutputStream one segment at a time, checking
 * its Timeout before each write. flush and close go straight to the stream, and timeout() returns
 * the Timeout given at construction.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamSink implements Sink {
    public final OutputStream out;
    public final Timeout timeout;

    public OutputStreamSink(OutputStream outputStream, Timeout timeout2) {
        this.out = outputStream;
        this.timeout = timeout2;
    }

    @Override
    public void close() throws IOException {
        this.out.close();
    }

    @Override
    public void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public String toString() {
        return StringBuilders.start(Strings2.resources.get(762)).append(this.out).append(')').toString();
    }

    @Override
    public void write(Buffer buffer, long byteCount) throws IOException {
        NullChecks.checkParameterNotNull(buffer, Strings2.resources.get(761));
        // Rejects a byteCount larger than the buffer holds before any byte is written.
        IoUtil.checkOffsetAndCount(buffer.size, 0L, byteCount);
        while (byteCount > 0) {
            // The deadline is checked per segment, so a write can stop part way after earlier
            // segments were already sent.
            this.timeout.throwIfReached();
            BufferSegment bufferSegment = buffer.head;
            NullChecks.checkNotNull(bufferSegment);
            // Writes at most the unread part of the head segment; e.g. 10000 bytes with an
            // 8192-byte head segment take two passes, 8192 then 1808.
            int min = (int) Math.min(byteCount, (long) (bufferSegment.limit - bufferSegment.pos));
            this.out.write(bufferSegment.data, bufferSegment.pos, min);
            int newPos = bufferSegment.pos += min;
            long written = (long) min;
            byteCount -= written;
            buffer.size -= written;
            // A fully consumed head segment is unlinked and recycled so the next pass starts on
            // fresh data.
            if (newPos == bufferSegment.limit) {
                buffer.head = bufferSegment.pop();
                SegmentPool.recycle(bufferSegment);
            }
        }
    }
}
