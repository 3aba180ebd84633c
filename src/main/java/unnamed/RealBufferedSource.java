/*
 * Buffered reader over a Source. Reads pull data from the source into an owned Buffer in 8192-byte
 * chunks, then decode from that Buffer. request is the core step: it fills the buffer until it
 * holds a given count or the source ends. require turns a shortfall into EOFException, and most
 * fixed-size and parsing reads call one of the two first. Bytes pulled from the source but not yet
 * consumed stay buffered for later calls. close closes the source and discards buffered bytes,
 * after which most operations throw.
 */
package unnamed;
import kotlin.text.CharsKt;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

public final class RealBufferedSource implements BufferedSource {
    /**
     * Set once by close; most reads then throw IllegalStateException, and the InputStream view
     * throws IOException.
     */
    public boolean closed;
    public final Source source;
    public final Buffer buffer;

    public RealBufferedSource(Source source) {
        this.source = source;
        this.buffer = new Buffer();
    }

    @Override
    public void close() throws IOException {
        if (!this.closed) {
            this.closed = true;
            this.source.close();
            Buffer buffer = this.buffer;
            // Drops bytes already pulled from the source so they cannot be read after close.
            buffer.skip(buffer.size);
        }
    }

    @Override
    public Buffer buffer() {
        return this.buffer;
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public InputStream inputStream() {
        // InputStream view over this object's own buffer, so bytes read through it are consumed
        // from this source as well.
        return new InputStream() {
            @Override
            public int available() throws IOException {
                RealBufferedSource realBufferedSource = RealBufferedSource.this;
                if (!realBufferedSource.closed) {
                    // Counts only bytes already buffered, capped to fit an int; it never reads
                    // from the source.
                    return (int) Math.min(realBufferedSource.buffer.size, Integer.MAX_VALUE);
                }
                throw new IOException(Strings2.resources.get(7424));
            }

            @Override
            public void close() throws IOException {
                RealBufferedSource.this.close();
            }

            @Override
            public int read() throws IOException {
                RealBufferedSource realBufferedSource = RealBufferedSource.this;
                if (!realBufferedSource.closed) {
                    Buffer buffer = realBufferedSource.buffer;
                    // Refills only when the buffer is empty, so one call waits for at most one
                    // chunk; -1 means the source has ended.
                    if (buffer.size == 0 && realBufferedSource.source.read(buffer, 8192) == -1) {
                        return -1;
                    }
                    // Masked to 0..255 as InputStream requires, e.g. byte -1 returns 255.
                    return RealBufferedSource.this.buffer.readByte() & 255;
                }
                throw new IOException(Strings2.resources.get(7425));
            }

            @Override
            public String toString() {
                return RealBufferedSource.this + Strings2.resources.get(7428);
            }

            @Override
            public int read(byte[] bArr, int offset, int byteCount) throws IOException {
                NullChecks.checkParameterNotNull(bArr, Strings2.resources.get(7426));
                if (!RealBufferedSource.this.closed) {
                    IoUtil.checkOffsetAndCount((long) bArr.length, (long) offset, (long) byteCount);
                    RealBufferedSource realBufferedSource = RealBufferedSource.this;
                    Buffer buffer = realBufferedSource.buffer;
                    if (buffer.size == 0 && realBufferedSource.source.read(buffer, 8192) == -1) {
                        return -1;
                    }
                    // May return fewer than byteCount bytes: only what the buffer holds after at
                    // most one refill.
                    return RealBufferedSource.this.buffer.read(bArr, offset, byteCount);
                }
                throw new IOException(Strings2.resources.get(7427));
            }
        };
    }

    /**
     * Finds b in [fromIndex, toIndex), reading more chunks while the buffered data ends before
     * toIndex. Returns -1 when the range is fully buffered without a match or when the source
     * ends. Requires 0 <= fromIndex <= toIndex and an open source.
     */
    public long indexOf(byte b, long fromIndex, long toIndex) throws IOException {
        if (!this.closed) {
            if (0 <= fromIndex && toIndex >= fromIndex) {
                while (fromIndex < toIndex) {
                    long index = this.buffer.indexOf(b, fromIndex, toIndex);
                    if (index != -1) {
                        return index;
                    }
                    Buffer buffer = this.buffer;
                    long size = buffer.size;
                    if (size >= toIndex || this.source.read(buffer, 8192) == -1) {
                        return -1;
                    }
                    // Resumes at the old buffer end so bytes already scanned are not searched
                    // again; e.g. from 0 with 40 bytes buffered and no match, the next pass starts
                    // at 40.
                    fromIndex = Math.max(fromIndex, size);
                }
                return -1;
            }
            String message = Strings2.resources.get(832) + fromIndex + Strings2.resources.get(833) + toIndex;
            throw new IllegalArgumentException(message.toString());
        }
        throw new IllegalStateException(Strings2.resources.get(834).toString());
    }

    @Override
    public String readUtf8LineStrict(long limit) throws IOException {
        if (!(limit >= 0)) {
            String message = StringBuilders.concat(Strings2.resources.get(827), limit);
            throw new IllegalArgumentException(message.toString());
        }
        long scanLength;
        // Scanning limit + 1 bytes lets a newline just past limit bytes count, e.g. limit 5 finds
        // the newline of "hello\n" at index 5. Long.MAX_VALUE is kept as is to avoid overflow.
        if (limit == Long.MAX_VALUE) {
            scanLength = Long.MAX_VALUE;
        } else {
            scanLength = limit + 1L;
        }
        byte newline = (byte) 10;
        long newlineIndex = indexOf(newline, 0L, scanLength);
        if (newlineIndex != -1L) {
            return BufferUtils.readLineWithLimit(this.buffer, newlineIndex);
        }
        // Accept a "\r\n" pair that ends exactly at the limit.
        if (scanLength < Long.MAX_VALUE && request(scanLength) && this.buffer.getByte(scanLength - 1L) == (byte) 13
                && request(1L + scanLength) && this.buffer.getByte(scanLength) == newline) {
            // E.g. limit 5 with "hello\r\n": the newline at index 6 lies outside the scan, but
            // byte 5 is '\r' and byte 6 is '\n', so readLineWithLimit is given index 6.
            return BufferUtils.readLineWithLimit(this.buffer, scanLength);
        }
        // The failure message shows up to 32 buffered bytes in hex and how many bytes were
        // scanned, min(size, limit).
        Buffer data = new Buffer();
        Buffer buffer = this.buffer;
        buffer.copyTo(data, 0L, Math.min(32, buffer.size));
        throw new EOFException(StringBuilders.start(Strings2.resources.get(824)).append(Math.min(this.buffer.size, limit))
                .append(Strings2.resources.get(825)).append(data.readByteString().hex())
                .append(Strings2.resources.get(826)).toString());
    }

    @Override
    public long readAll(Sink sink) throws IOException {
        // Casts sink to Buffer, so any other Sink type fails with ClassCastException. While
        // reading it moves only complete segments, then moves the remainder once the source ends,
        // and returns the total moved.
        long j = 0;
        while (true) {
            long read = this.source.read(this.buffer, 8192);
            if (read == -1) {
                break;
            }
            long completeSegmentByteCount = this.buffer.completeSegmentByteCount();
            if (completeSegmentByteCount > 0) {
                j += completeSegmentByteCount;
                ((Buffer) sink).write(this.buffer, completeSegmentByteCount);
            }
        }
        Buffer buffer = this.buffer;
        long j2 = buffer.size;
        if (j2 <= 0) {
            return j;
        }
        long j3 = j + j2;
        ((Buffer) sink).write(buffer, j2);
        return j3;
    }

    @Override
    public String readString(Charset charset) throws IOException {
        // Reads the source to its end first, so this waits until the source is exhausted and then
        // decodes everything buffered.
        this.buffer.writeAll(this.source);
        Buffer buffer = this.buffer;
        Objects.requireNonNull(buffer);
        return buffer.readString(buffer.size, charset);
    }

    public int readIntLe() throws IOException {
        require(4L);
        // Reads a big-endian int and reverses its bytes: input bytes 01 02 03 04 give 0x01020304,
        // which is returned as 0x04030201.
        int value = this.buffer.readInt();
        return (value & 0xff) << 24
                | ((~0xffffff & value) >>> 24 | (0xff0000 & value) >>> 8 | (0xff00 & value) << 8);
    }

    /**
     * Returns true once at least byteCount bytes are buffered and false if the source ends first.
     * A negative count throws IllegalArgumentException, and request(0) succeeds without reading.
     */
    public boolean request(long byteCount) throws IOException {
        int i;
        if (byteCount >= 0) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            if (!this.closed) {
                while (true) {
                    Buffer buffer = this.buffer;
                    if (buffer.size >= byteCount) {
                        return true;
                    }
                    if (this.source.read(buffer, 8192) == -1) {
                        return false;
                    }
                }
            } else {
                throw new IllegalStateException(Strings2.resources.get(835).toString());
            }
        } else {
            String message = StringBuilders.concat(Strings2.resources.get(836), byteCount);
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public int select(FixedArrayList fixedArrayList) throws IOException {
        NullChecks.checkParameterNotNull(fixedArrayList, Strings2.resources.get(828));
        if (!this.closed) {
            while (true) {
                int select = BufferUtils.select(this.buffer, fixedArrayList, true);
                // -2 asks for more data and -1 means no option can match; on a match the option's
                // bytes are skipped and its index returned.
                if (select == -2) {
                    if (this.source.read(this.buffer, 8192) == -1) {
                        return -1;
                    }
                } else if (select == -1) {
                    return -1;
                } else {
                    this.buffer.skip((long) fixedArrayList.elements[select].size());
                    return select;
                }
            }
        } else {
            throw new IllegalStateException(Strings2.resources.get(829).toString());
        }
    }

    @Override
    public void skip(long byteCount) throws IOException {
        if (this.closed) {
            throw new IllegalStateException(Strings2.resources.get(838).toString());
        }
        // Discards across chunks and throws EOFException if the source ends first; bytes skipped
        // before that stay discarded.
        while (byteCount > 0) {
            Buffer buffer = this.buffer;
            if (buffer.size != 0 || this.source.read(buffer, 8192) != -1) {
                long min = Math.min(byteCount, this.buffer.size);
                this.buffer.skip(min);
                byteCount -= min;
            } else {
                throw new EOFException();
            }
        }
    }

    @Override
    public Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public String toString() {
        return StringBuilders.start(Strings2.resources.get(839)).append(this.source).append(')').toString();
    }

    @Override
    public int read(ByteBuffer byteBuffer) throws IOException {
        NullChecks.checkParameterNotNull(byteBuffer, Strings2.resources.get(837));
        Buffer buffer = this.buffer;
        // Refills only when the buffer is empty, then copies what the buffer can give into
        // byteBuffer.
        if (buffer.size == 0 && this.source.read(buffer, 8192) == -1) {
            return -1;
        }
        return this.buffer.read(byteBuffer);
    }

    @Override
    public boolean exhausted() throws IOException {
        if (!this.closed) {
            // May read a chunk into the buffer as a side effect; it answers true only when nothing
            // is buffered and the source reports its end.
            return this.buffer.exhausted() && this.source.read(this.buffer, 8192) == -1;
        } else {
            throw new IllegalStateException(Strings2.resources.get(840).toString());
        }
    }

    @Override
    public void require(long byteCount) throws IOException {
        if (!request(byteCount)) {
            throw new EOFException();
        }
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        NullChecks.checkParameterNotNull(sink, Strings2.resources.get(821));
        if (!(byteCount >= 0)) {
            String message = StringBuilders.concat(Strings2.resources.get(823), byteCount);
            throw new IllegalArgumentException(message.toString());
        } else if (!this.closed) {
            long read = -1;
            Buffer buffer2 = this.buffer;
            // Returns at most byteCount bytes and at most what one refill yields; -1 when nothing
            // is buffered and the source has ended.
            if (buffer2.size != 0 || this.source.read(buffer2, 8192) != -1) {
                long min = Math.min(byteCount, this.buffer.size);
                read = this.buffer.read(sink, min);
            }
            return read;
        } else {
            throw new IllegalStateException(Strings2.resources.get(822).toString());
        }
    }

    @Override
    public ByteString readByteString(long byteCount) throws IOException {
        if (request(byteCount)) {
            return this.buffer.readByteString(byteCount);
        }
        throw new EOFException();
    }

    @Override
    public byte[] readByteArray(long byteCount) throws IOException {
        if (request(byteCount)) {
            return this.buffer.readByteArray(byteCount);
        }
        throw new EOFException();
    }

    @Override
    public String readUtf8Line() throws IOException {
        // Searches the whole stream for a newline, so without one it reads to the end; the
        // leftover bytes then form the last line, and null means nothing was left.
        long newlineIndex = indexOf((byte) 10, 0L, Long.MAX_VALUE);
        if (newlineIndex == -1L) {
            if (this.buffer.size != 0L) {
                return readUtf8(this.buffer.size);
            }
            return null;
        }
        return BufferUtils.readLineWithLimit(this.buffer, newlineIndex);
    }

    @Override
    public long readHexadecimalUnsignedLong() throws IOException {
        require(1L);
        int i = 0;
        while (true) {
            int next = i + 1;
            if (request((long) next)) {
                byte b = this.buffer.getByte((long) i);
                // Buffers the run of hex digits (0-9, a-f, A-F) before parsing, e.g. "1fG" stops
                // at index 2.
                if ((b >= ((byte) 48) && b <= ((byte) 57)) || (b >= ((byte) 97) && b <= ((byte) 102)) || (b >= ((byte) 65) && b <= ((byte) 70))) {
                    i = next;
                    continue;
                }
                // A first byte that is not a hex digit is reported in hex through
                // NumberFormatException.
                if (i == 0) {
                    String prefix = Strings2.resources.get(830);
                    CharsKt.checkRadix(16);
                    CharsKt.checkRadix(16);
                    String num = Integer.toString(b, 16);
                    NullChecks.checkNotNullFormatted(num, Strings2.resources.get(831));
                    String message = prefix + num;
                    throw new NumberFormatException(message);
                }
            }
            // Reached after a non-digit that follows at least one digit, or when the source ends;
            // the buffer then parses the digits it holds.
            return this.buffer.readHexadecimalUnsignedLong();
        }
    }

    @Override
    public byte readByte() throws IOException {
        require(1L);
        return this.buffer.readByte();
    }

    @Override
    public int readInt() throws IOException {
        require(4L);
        return this.buffer.readInt();
    }

    @Override
    public short readShort() throws IOException {
        require(2L);
        return this.buffer.readShort();
    }

    /**
     * Loads the sign and the digits of the number into the buffer, then parses them there.
     */
    @Override
    public String readUtf8(long byteCount) throws IOException {
        // Throws EOFException if fewer than byteCount bytes can be buffered, then decodes exactly
        // that many bytes as UTF-8.
        require(byteCount);
        return this.buffer.readUtf8(byteCount);
    }

    @Override
    public ByteString peek(long byteCount) throws IOException {
        require(byteCount);
        return this.buffer.peek(byteCount);
    }

    @Override
    public long readDecimalLong() throws IOException {
        require(1L);
        long pos = 0L;
        while (request(pos + 1L)) {
            byte b = this.buffer.getByte(pos);
            // A '-' is accepted only as the first byte; e.g. "-42," stops at pos 3 with "-42"
            // buffered.
            if ((b < (byte) 48 || b > (byte) 57) && (pos != 0L || b != (byte) 45)) {
                break;
            }
            pos++;
        }
        return this.buffer.readDecimalLong();
    }
}
