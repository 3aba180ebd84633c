/*
 * Keeps bytes in memory as a ring of segments of up to 8192 bytes each, reached through head, with
 * size counting the unread bytes across all of them. Writes go through writableSegment, which adds
 * a fresh tail when the last segment is full or not owned, and then advance that segment's limit.
 * Reads and skips take from head's pos and drop a segment from the ring once pos reaches limit.
 * peek, clone and copyTo read through getByte, so the buffer they read from keeps its bytes.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Bytes in memory, held in a circular list of segments starting at head. Reading takes bytes from
 * the front, writing appends at the back; size is the number of bytes held.
 */
public final class Buffer implements BufferedSource, BufferedSink, Cloneable {
    /**
     * First segment of the ring, or null when no segment is held; head.prev is the tail that
     * writes append to.
     */
    public BufferSegment head;
    /**
     * Unread bytes over all segments; each write and read method updates it alongside a segment's
     * limit or pos.
     */
    public long size;

    @Override
    public Buffer buffer() {
        return this;
    }

    /**
     * A segment at the tail with room for minimumCapacity more bytes.
     */
    public BufferSegment writableSegment(int minimumCapacity) {
        // An empty buffer gets a single segment linked to itself as both next and prev.
        if (head == null) {
            BufferSegment result = new BufferSegment();
            head = result;
            result.prev = result;
            result.next = result;
            return result;
        }
        BufferSegment tail = head.prev;
        // A new tail is pushed when the request would pass 8192 bytes in the current one, or when
        // that one is not owned, because writes only go into owned segments. For example, a tail
        // at limit 8000 asked for 300 bytes gets a new segment.
        if (tail.limit + minimumCapacity > 8192 || !tail.owner) {
            tail = tail.push(new BufferSegment());
        }
        return tail;
    }

    /**
     * Bytes in full segments, which a buffered sink can pass on without splitting a segment.
     */
    public long completeSegmentByteCount() {
        long result = size;
        if (result == 0L) {
            return 0L;
        }
        BufferSegment tail = head.prev;
        // Only an owned tail that still has room is held back. For example, a full 8192-byte head
        // plus a tail holding 1808 bytes gives 8192; an empty buffer returns 0 before head is
        // touched.
        if (tail.limit < 8192 && tail.owner) {
            result -= tail.limit - tail.pos;
        }
        return result;
    }

    @Override
    public Buffer write(byte[] source) {
        return write(source, 0, source.length);
    }

    @Override
    public Buffer write(byte[] source, int offset, int byteCount) {
        int limit = offset + byteCount;
        // Each pass fills what is free in the tail, asking writableSegment for one byte of room;
        // 10000 bytes into an empty buffer go as 8192 then 1808. size is raised once, after the
        // loop.
        while (offset < limit) {
            BufferSegment tail = writableSegment(1);
            int toCopy = Math.min(limit - offset, 8192 - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        size += byteCount;
        return this;
    }

    @Override
    public Buffer write(ByteString byteString) {
        byteString.write(this, 0, byteString.size());
        return this;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        // Moves the bytes: they are read out of source, so source shrinks by byteCount, and
        // appended here. Asking for more than source holds throws EOFException.
        write(source.readByteArray(byteCount));
    }

    public long writeAll(Source source) throws IOException {
        long total = 0L;
        while (true) {
            // Asks for up to 8192 bytes per pass until the source answers -1; the total counts
            // only bytes actually appended.
            long read = source.read(this, 8192L);
            if (read == -1L) {
                return total;
            }
            total += read;
        }
    }

    @Override
    public Buffer writeUtf8(String string) {
        return write(string.getBytes(StandardCharsets.UTF_8));
    }

    public Buffer writeString(String string, int beginIndex, int endIndex, Charset charset) {
        return write(string.substring(beginIndex, endIndex).getBytes(charset));
    }

    @Override
    public Buffer writeByte(int b) {
        BufferSegment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) b;
        size += 1L;
        return this;
    }

    @Override
    public Buffer writeShort(int s) {
        // Big-endian, high byte first, so 0x0102 is written as 01 then 02; writeInt and writeLong
        // split the same way.
        return writeByte(s >>> 8).writeByte(s);
    }

    @Override
    public Buffer writeInt(int i) {
        return writeShort(i >>> 16).writeShort(i);
    }

    @Override
    public Buffer writeLong(long v) {
        return writeInt((int) (v >>> 32)).writeInt((int) v);
    }

    @Override
    public Buffer writeDecimalLong(long v) {
        // Written as ASCII text, not binary: -12 becomes the three bytes '-', '1', '2'.
        return writeUtf8(Long.toString(v));
    }

    public OutputStream outputStream() {
        return new OutputStream() {
            @Override
            public void write(int b) {
                writeByte(b);
            }

            @Override
            public void write(byte[] data, int offset, int byteCount) {
                Buffer.this.write(data, offset, byteCount);
            }
        };
    }

    /**
     * The byte at pos, counted from the front, without consuming anything.
     */
    public byte getByte(long pos) {
        if (pos < 0L || pos >= size) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " pos=" + pos);
        }
        BufferSegment s = head;
        // Walks from head, subtracting each segment's readable length until pos falls inside one.
        // With a full first segment, pos 9000 becomes offset 808 in the second.
        while (pos >= s.limit - s.pos) {
            pos -= s.limit - s.pos;
            s = s.next;
        }
        return s.data[(int) (s.pos + pos)];
    }

    public long indexOf(byte b, long fromIndex, long toIndex) {
        for (long i = Math.max(fromIndex, 0L), end = Math.min(toIndex, size); i < end; i++) {
            if (getByte(i) == b) {
                return i;
            }
        }
        return -1L;
    }

    public long indexOf(byte b) {
        return indexOf(b, 0L, Long.MAX_VALUE);
    }

    /**
     * Copies byteCount bytes from offset into out, leaving this buffer unchanged.
     */
    public Buffer copyTo(Buffer out, long offset, long byteCount) {
        // Copies byte by byte through getByte, so this buffer's segments and size are untouched; a
        // range past size throws from getByte.
        for (long i = 0L; i < byteCount; i++) {
            out.writeByte(getByte(offset + i));
        }
        return this;
    }

    /**
     * Reads only from the head segment, so it may return fewer than byteCount bytes even when more
     * are held. It returns -1 when the buffer is empty.
     */
    public int read(byte[] sink, int offset, int byteCount) {
        BufferSegment s = head;
        if (s == null) {
            return -1;
        }
        int toCopy = Math.min(byteCount, s.limit - s.pos);
        System.arraycopy(s.data, s.pos, sink, offset, toCopy);
        s.pos += toCopy;
        size -= toCopy;
        // A drained head is taken out of the ring and unlinked, and head moves on to what pop
        // returns.
        if (s.pos == s.limit) {
            head = s.pop();
            s.next = null;
            s.prev = null;
        }
        return toCopy;
    }

    @Override
    public int write(ByteBuffer source) {
        int byteCount = source.remaining();
        byte[] bytes = new byte[byteCount];
        source.get(bytes);
        write(bytes);
        return byteCount;
    }

    @Override
    public int read(ByteBuffer sink) {
        // Copies at most what the sink has room for. -1 comes only from an empty buffer; a full
        // sink with bytes still held here gives 0.
        byte[] bytes = new byte[(int) Math.min(sink.remaining(), size)];
        if (bytes.length == 0 && size == 0L) {
            return -1;
        }
        readFully(bytes);
        sink.put(bytes);
        return bytes.length;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        if (size == 0L) {
            return -1L;
        }
        long count = Math.min(byteCount, size);
        sink.write(readByteArray(count));
        return count;
    }

    public void readFully(byte[] sink) {
        int offset = 0;
        // Loops because one read stops at a segment's end; running dry first throws EOFException.
        while (offset < sink.length) {
            int read = read(sink, offset, sink.length - offset);
            if (read == -1) {
                throw Buffer.<RuntimeException>eof();
            }
            offset += read;
        }
    }

    @Override
    public void require(long byteCount) throws EOFException {
        if (size < byteCount) {
            throw new EOFException();
        }
    }

    @Override
    public boolean exhausted() {
        return size == 0L;
    }

    @Override
    public byte readByte() {
        if (size == 0L) {
            throw Buffer.<RuntimeException>eof();
        }
        byte[] one = new byte[1];
        readFully(one);
        return one[0];
    }

    @Override
    public short readShort() {
        // Each byte is masked so a negative one adds no sign bits; bytes 01 02 give 258.
        return (short) (((readByte() & 0xff) << 8) | (readByte() & 0xff));
    }

    @Override
    public int readInt() {
        return ((readShort() & 0xffff) << 16) | (readShort() & 0xffff);
    }

    public long readLong() {
        return ((readInt() & 0xffffffffL) << 32) | (readInt() & 0xffffffffL);
    }

    @Override
    public long readDecimalLong() throws EOFException {
        require(1L);
        StringBuilder digits = new StringBuilder();
        // An optional leading '-' is taken, then digits up to the first non-digit, which stays in
        // the buffer; "42\n" returns 42 and leaves the line feed.
        if (getByte(0L) == '-') {
            digits.append((char) readByte());
        }
        while (size > 0L && getByte(0L) >= '0' && getByte(0L) <= '9') {
            digits.append((char) readByte());
        }
        // A lone '-' or a value outside the long range has already consumed its bytes when
        // parseLong fails.
        try {
            return Long.parseLong(digits.toString());
        } catch (NumberFormatException e) {
            throw new NumberFormatException("Expected a decimal long but was " + digits);
        }
    }

    @Override
    public long readHexadecimalUnsignedLong() throws EOFException {
        require(1L);
        long value = 0L;
        int digits = 0;
        // Each digit is checked before it is read, so the first non-hex byte stays; "1f;" yields
        // 31 and leaves ';'. A 17th digit is refused because 16 already fill 64 bits.
        while (size > 0L && Character.digit(getByte(0L), 16) != -1) {
            if (++digits > 16) {
                throw new NumberFormatException("Number too large");
            }
            value = (value << 4) | Character.digit(readByte(), 16);
        }
        // No digit was consumed, so the byte at 0 that require(1) guaranteed is still there for
        // the message.
        if (digits == 0) {
            throw new NumberFormatException("Expected leading [0-9a-fA-F] character but was 0x" + Integer.toHexString(getByte(0L)));
        }
        return value;
    }

    public byte[] readByteArray() {
        return readByteArray(size);
    }

    @Override
    public byte[] readByteArray(long byteCount) {
        // A negative count, or one larger than size, throws before anything is consumed.
        if (byteCount < 0L || byteCount > size) {
            throw Buffer.<RuntimeException>eof();
        }
        byte[] result = new byte[(int) byteCount];
        readFully(result);
        return result;
    }

    public ByteString readByteString() {
        return new ByteString(readByteArray());
    }

    public ByteString readByteString(long byteCount) {
        return new ByteString(readByteArray(byteCount));
    }

    @Override
    public ByteString peek(long byteCount) throws EOFException {
        // Checks the bytes are held, then reads a scratch copy, so this buffer keeps all its
        // bytes.
        require(byteCount);
        Buffer copy = new Buffer();
        copyTo(copy, 0L, byteCount);
        return copy.readByteString();
    }

    public String readString(long byteCount, Charset charset) {
        return new String(readByteArray(byteCount), charset);
    }

    @Override
    public String readString(Charset charset) {
        return readString(size, charset);
    }

    public String readUtf8() {
        return readString(size, StandardCharsets.UTF_8);
    }

    @Override
    public String readUtf8(long byteCount) {
        return readString(byteCount, StandardCharsets.UTF_8);
    }

    /**
     * The text up to the next line feed (dropping a carriage return before it), or the rest of
     * the buffer; null when the buffer is empty.
     */
    @Override
    public String readUtf8Line() {
        long newline = indexOf((byte) '\n');
        if (newline == -1L) {
            return size != 0L ? readUtf8(size) : null;
        }
        // For "ab\r\nc", newline is 3 and end is 2; "ab" is read, both line-end bytes are skipped,
        // and "c" is left.
        long end = newline > 0L && getByte(newline - 1L) == '\r' ? newline - 1L : newline;
        String line = readUtf8(end);
        skip(newline + 1L - end);
        return line;
    }

    /**
     * The text up to the next line feed, which must come within limit bytes.
     */
    @Override
    public String readUtf8LineStrict(long limit) throws EOFException {
        // Scans limit + 1 bytes so a line feed right after limit bytes of text is still found;
        // Long.MAX_VALUE is kept as is because adding one would overflow.
        long scanLength = limit == Long.MAX_VALUE ? Long.MAX_VALUE : limit + 1L;
        long newline = indexOf((byte) '\n', 0L, scanLength);
        if (newline == -1L) {
            throw new EOFException("\\n not found: limit=" + Math.min(size, limit));
        }
        return BufferUtils.readLineWithLimit(this, newline);
    }

    @Override
    public void skip(long byteCount) {
        // Takes whole or partial segments from head and drops each one it empties; running out
        // before byteCount is reached throws EOFException.
        while (byteCount > 0L) {
            if (head == null) {
                throw Buffer.<RuntimeException>eof();
            }
            int toSkip = (int) Math.min(byteCount, head.limit - head.pos);
            size -= toSkip;
            byteCount -= toSkip;
            head.pos += toSkip;
            if (head.pos == head.limit) {
                BufferSegment toRecycle = head;
                head = toRecycle.pop();
                toRecycle.next = null;
                toRecycle.prev = null;
            }
        }
    }

    public void clear() {
        skip(size);
    }

    @Override
    public long readAll(Sink sink) throws IOException {
        long byteCount = size;
        if (byteCount > 0L) {
            sink.write(this, byteCount);
        }
        return byteCount;
    }

    @Override
    public int select(FixedArrayList options) {
        // BufferUtils.select gives the index of the option found at the front, or -1 with nothing
        // consumed; on a match, that option's bytes are skipped.
        int index = BufferUtils.select(this, options, false);
        if (index == -1) {
            return -1;
        }
        skip(options.elements[index].size());
        return index;
    }

    @Override
    public InputStream inputStream() {
        return new InputStream() {
            @Override
            public int read() {
                // Masked to 0..255 so a stored byte of -1 is not taken for end of stream.
                return size > 0L ? readByte() & 0xff : -1;
            }

            @Override
            public int read(byte[] sink, int offset, int byteCount) {
                return Buffer.this.read(sink, offset, byteCount);
            }

            @Override
            public int available() {
                return (int) Math.min(size, Integer.MAX_VALUE);
            }
        };
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    /**
     * The bytes already sit in memory, so flush and close have nothing to do, and isOpen stays
     * true.
     */
    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public Buffer clone() {
        // A separate buffer with the same bytes, filled through copyTo, so reading one leaves the
        // other as it was.
        Buffer result = new Buffer();
        copyTo(result, 0L, size);
        return result;
    }

    // Throws EOFException from methods that do not declare it, as the byte-stream library does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T eof() throws T {
        throw (T) new EOFException();
    }

    @Override
    public String toString() {
        return "[size=" + size + "]";
    }
}
