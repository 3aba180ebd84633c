/*
 * Writes HTTP/2 frames to a BufferedSink. Each synchronized write method checks the closed flag
 * under the object's lock, writes a 9-byte header through frameHeader, then writes its payload.
 * Header lists are first HPACK-encoded into hpackBuffer, then copied out in pieces no longer than
 * maxFrameSize, with any overflow going into CONTINUATION frames. applyAndAckSettings adjusts
 * maxFrameSize and the encoder's table size from the peer's settings, and those values govern
 * every later frame. After close, the synchronized write methods throw IOException.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class HttpFrameWriter implements Closeable {
    /**
     * Named after FrameFlags, not this class; frames are only formatted for it when FINE logging
     * is enabled.
     */
    public static final Logger LOGGER;
    public boolean closed;
    public final BufferedSink sink;
    public final boolean client;
    public final Buffer hpackBuffer;
    /**
     * Largest payload allowed in one frame; starts at 16384 and is changed only by
     * applyAndAckSettings.
     */
    public int maxFrameSize;
    public final Hpack.Writer hpackWriter;

    static {
        new Companion(null);
        LOGGER = Logger.getLogger(FrameFlags.class.getName());
    }

    public HttpFrameWriter(BufferedSink bufferedSink, boolean client) {
        this.sink = bufferedSink;
        this.client = client;
        this.hpackBuffer = new Buffer();
        this.maxFrameSize = 16384;
        // The encoder writes into hpackBuffer, which headers and writeContinuation then drain into
        // the sink.
        this.hpackWriter = new Hpack.Writer(0, false, this.hpackBuffer, 3);
    }

    public final synchronized void applyAndAckSettings(Settings2 settings2) throws IOException {
        NullChecks.checkParameterNotNull(settings2, Strings2.resources.get(589));
        if (!this.closed) {
            int max2 = this.maxFrameSize;
            int i;
            int presentFlags = settings2.presentFlags;
            // Bit n of presentFlags marks values[n] as sent, so bit 5 (32) carries the new maximum
            // frame size; if it is absent the old size stays.
            if ((presentFlags & 32) != 0) {
                i = settings2.values[5];
            } else {
                i = max2;
            }
            this.maxFrameSize = i;
            int headerTableFlag = presentFlags & 2;
            // Bit 1 (2) marks values[1], the header table size; a missing bit or a value of -1
            // leaves the encoder untouched.
            if ((headerTableFlag != 0 ? settings2.values[1] : -1) != -1) {
                Hpack.Writer writer = this.hpackWriter;
                int headerTableSize = headerTableFlag != 0 ? settings2.values[1] : -1;
                Objects.requireNonNull(writer);
                // Caps the peer's table size at 16384, e.g. 65536 becomes 16384; a value equal to
                // the current setting changes nothing.
                int min = Math.min(headerTableSize, 16384);
                int i2 = writer.tableSizeSetting;
                if (i2 != min) {
                    // When shrinking, tableSizeLimit is lowered as well, and tableSizeChanged
                    // records that the size moved.
                    if (min < i2) {
                        writer.tableSizeLimit = Math.min(writer.tableSizeLimit, min);
                    }
                    writer.tableSizeChanged = true;
                    writer.tableSizeSetting = min;
                    int i3 = writer.maxTableSize;
                    // Entries beyond the new size must go: a size of 0 empties the table,
                    // otherwise evictToSize gets the difference, e.g. 4096 - 1024 = 3072.
                    if (min < i3) {
                        if (min == 0) {
                            writer.clearTable();
                        } else {
                            writer.evictToSize(i3 - min);
                        }
                    }
                }
            }
            // An empty type-4 frame with flag 1 on stream 0 acknowledges the settings, and it is
            // flushed at once.
            frameHeader(0, 0, 4, 1);
            this.sink.flush();
        } else {
            throw new IOException(Strings2.resources.get(590));
        }
    }

    @Override
    public synchronized void close() throws IOException {
        // Setting closed before closing the sink makes later frame calls fail with IOException
        // even if sink.close throws.
        this.closed = true;
        this.sink.close();
    }

    public final synchronized void data(boolean outFinished, int streamId, Buffer buffer, int byteCount) throws IOException {
        if (!this.closed) {
            // Flag 1 marks the last frame of this stream's outgoing data.
            int flags = outFinished ? 1 : 0;
            frameHeader(streamId, byteCount, 0, flags);
            // With byteCount 0 only the header is written, and buffer may then be null.
            if (byteCount > 0) {
                Sink bufferedSink = this.sink;
                NullChecks.checkNotNull(buffer);
                bufferedSink.write(buffer, (long) byteCount);
            }
        } else {
            throw new IOException(Strings2.resources.get(591));
        }
    }

    /**
     * Writes the 9-byte header: 24-bit big-endian length, type, flags, then a 31-bit stream id. It
     * takes no lock and checks no closed flag itself; in this class only the synchronized frame
     * methods and writeContinuation call it.
     */
    public final void frameHeader(int streamId, int length, int type, int flags) throws IOException {
        Logger logger = LOGGER;
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(FrameFlags.INSTANCE.formatFrame(false, streamId, length, type, flags));
        }
        // Payloads over maxFrameSize and stream ids with the top bit set (negative ints) are
        // rejected before any byte is written.
        if (length > this.maxFrameSize) {
            String message = StringBuilders.start(Strings2.resources.get(594)).append(this.maxFrameSize)
                    .append(Strings2.resources.get(595)).append(length).toString();
            throw new IllegalArgumentException(message.toString());
        } else if ((Integer.MIN_VALUE & streamId) != 0) {
            String message2 = TextJoiner.concat(Strings2.resources.get(593), streamId);
            throw new IllegalArgumentException(message2.toString());
        } else {
            BufferedSink bufferedSink = this.sink;
            byte[] sharedBytes = ListUtil.EMPTY_BYTE_ARRAY;
            NullChecks.checkParameterNotNull(bufferedSink, Strings2.resources.get(592));
            // Length 16384 (0x004000) goes out as the bytes 0x00, 0x40, 0x00.
            bufferedSink.writeByte(length >>> 16 & 255);
            bufferedSink.writeByte(length >>> 8 & 255);
            bufferedSink.writeByte(length & 255);
            this.sink.writeByte(type & 255);
            this.sink.writeByte(flags & 255);
            this.sink.writeInt(streamId & Integer.MAX_VALUE);
        }
    }

    public final synchronized void flush() throws IOException {
        if (!this.closed) {
            this.sink.flush();
        } else {
            throw new IOException(Strings2.resources.get(601));
        }
    }

    public final synchronized void headers(boolean outFinished, int streamId, List<TransactionCookie> list) throws IOException {
        int flags;
        NullChecks.checkParameterNotNull(list, Strings2.resources.get(598));
        if (!this.closed) {
            // The whole list is encoded first so its total size is known before it is split.
            this.hpackWriter.writeHeaders(list);
            long size = this.hpackBuffer.size;
            long min = Math.min((long) this.maxFrameSize, size);
            // Flag 4 ends the header block only when it fits in one frame; e.g. 20000 encoded
            // bytes under a 16384 limit give a 16384-byte HEADERS frame without it and a 3616-byte
            // CONTINUATION frame with it.
            if (size == min) {
                flags = 4;
            } else {
                flags = 0;
            }
            if (outFinished) {
                flags |= 1;
            }
            // Type 1 is the HEADERS frame; unlike ping and goAway, headers and data do not flush,
            // so bytes may wait in the sink until flush is called.
            frameHeader(streamId, (int) min, 1, flags);
            this.sink.write(this.hpackBuffer, min);
            if (size > min) {
                writeContinuation(streamId, size - min);
            }
        } else {
            throw new IOException(Strings2.resources.get(599));
        }
    }

    public final synchronized void ping(boolean ack, int payload1, int payload2) throws IOException {
        if (!this.closed) {
            // 8-byte payload of two ints; flag 1 marks a reply to a received ping.
            frameHeader(0, 8, 6, ack ? 1 : 0);
            this.sink.writeInt(payload1);
            this.sink.writeInt(payload2);
            this.sink.flush();
        } else {
            throw new IOException(Strings2.resources.get(600));
        }
    }

    public final synchronized void goAway(int lastStreamId, ErrorCode errorCode, byte[] debugData) throws IOException {
        if (!this.closed) {
            // Error codes whose httpCode is -1 cannot be sent and are rejected.
            if (!(errorCode.httpCode != -1)) {
                throw new IllegalArgumentException(Strings2.resources.get(596).toString());
            }
            // The payload is lastStreamId and the code (8 bytes) followed by any debug data.
            frameHeader(0, debugData.length + 8, 7, 0);
            this.sink.writeInt(lastStreamId);
            this.sink.writeInt(errorCode.httpCode);
            if (debugData.length != 0) {
                this.sink.write(debugData);
            }
            this.sink.flush();
        } else {
            throw new IOException(Strings2.resources.get(597));
        }
    }

    public final synchronized void rstStream(int streamId, ErrorCode errorCode) throws IOException {
        NullChecks.checkParameterNotNull(errorCode, Strings2.resources.get(602));
        if (!this.closed) {
            if (!(errorCode.httpCode != -1)) {
                throw new IllegalArgumentException(Strings2.resources.get(603).toString());
            }
            // A stream reset carries only the 4-byte error code.
            frameHeader(streamId, 4, 3, 0);
            this.sink.writeInt(errorCode.httpCode);
            this.sink.flush();
        } else {
            throw new IOException(Strings2.resources.get(604));
        }
    }

    /**
     * Splits the rest of hpackBuffer into type-9 frames no longer than maxFrameSize; only the last
     * one carries flag 4, and a byteCount of 0 writes nothing.
     */
    public final void writeContinuation(int streamId, long byteCount) throws IOException {
        while (byteCount > 0) {
            long min = Math.min((long) this.maxFrameSize, byteCount);
            byteCount -= min;
            frameHeader(streamId, (int) min, 9, byteCount == 0 ? 4 : 0);
            this.sink.write(this.hpackBuffer, min);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final synchronized void windowUpdate(int streamId, long increment) throws IOException {
        if (!this.closed) {
            // Zero and increments above 2147483647 are rejected, because the value is written as a
            // 4-byte int.
            if (!(increment != 0 && increment <= 2147483647L)) {
                String message = Strings2.resources.get(605) + increment;
                throw new IllegalArgumentException(message.toString());
            }
            frameHeader(streamId, 4, 8, 0);
            this.sink.writeInt((int) increment);
            this.sink.flush();
        } else {
            throw new IOException(Strings2.resources.get(606));
        }
    }
}
