/*
 * Static helpers for buffered I/O. buffer wraps a Sink or Source in a buffering wrapper, while
 * sink and source adapt a socket's streams into a Sink or Source that shares one SocketTimeout.
 * rangeEquals compares byte ranges and checkOffsetAndCount validates ranges.
 * isAndroidGetsocknameError tests whether an AssertionError has a cause and a message containing a
 * fixed text.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.logging.Logger;

public final class IoUtil {
    public static final Logger logger = Logger.getLogger("okio.Okio");


    public static final BufferedSink buffer(Sink sink) {
        NullChecks.checkParameterNotNull(sink, StringTable.store.decode(4657));
        return new BufferedSinkWrapper(sink);
    }

    public static final BufferedSource buffer(Source source) {
        // No null check here, unlike the Sink overload.
        return new RealBufferedSource(source);
    }

    public static final boolean isAndroidGetsocknameError(AssertionError error) {
        Logger logger = IoUtil.logger;
        Throwable cause = error.getCause();
        boolean result = false;
        if (cause != null) {
            String message = error.getMessage();
            // An error without a cause is false whatever its message; a null message is also
            // false.
            if (message != null ? StringsKt.contains(message, StringTable.store.decode(4661), false, 2) : false) {
                result = true;
            }
        }
        return result;
    }

    public static final Sink sink(Socket socket) throws IOException {
        Logger logger = IoUtil.logger;
        // The same timeout object goes to the stream wrapper and to the outer forwarding sink, so
        // one deadline governs both layers.
        SocketTimeout timeout = new SocketTimeout(socket);
        OutputStream outputStream = socket.getOutputStream();
        NullChecks.checkNotNullFormatted(outputStream, StringTable.store.decode(4662));
        OutputStreamSink streamSink = new OutputStreamSink(outputStream, timeout);
        return new TimeoutForwardingSink(timeout, streamSink);
    }

    public static final Source source(Socket socket) throws IOException {
        Logger logger = IoUtil.logger;
        SocketTimeout timeout = new SocketTimeout(socket);
        InputStream inputStream = socket.getInputStream();
        NullChecks.checkNotNullFormatted(inputStream, StringTable.store.decode(4663));
        StreamSource streamSource = new StreamSource(inputStream, timeout);
        return new TimeoutSource(timeout, streamSource);
    }

    /**
     * bytesLimit is a count, not an end index: segmentPos 2, bytesOffset 0, bytesLimit 3 compares
     * data[2..4] with bytes[0..2]. A count of 0 returns true, and indices are not bounds-checked,
     * so out-of-range positions throw ArrayIndexOutOfBoundsException.
     */
    public static final boolean rangeEquals(byte[] data, int segmentPos, byte[] bytes, int bytesOffset, int bytesLimit) {
        NullChecks.checkParameterNotNull(data, StringTable.store.decode(4656));
        for (int index = 0; index < bytesLimit; index++) {
            if (data[index + segmentPos] != bytes[index + bytesOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR of two longs is negative when either one is negative, so one test covers both.
        // Using size - offset instead of offset + byteCount avoids overflow. Example: size 10,
        // offset 4, byteCount 7 gives 6 < 7, so it throws.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(StringTable.store.decode(4658) + size + StringTable.store.decode(4659) + offset + StringTable.store.decode(4660) + byteCount);
        }
    }
}
