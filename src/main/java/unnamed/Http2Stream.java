/*
 * One multiplexed stream of an HTTP/2 connection, with flow-controlled reading through
 * StreamSource and writing through StreamSink. Both sides lock on the stream object. Blocked
 * readers and writers wait in waitForIo and are woken by notifyAll when data, headers, closing or
 * an error changes the state. Reads send window updates once enough bytes are unacknowledged.
 * Writes may send only up to writeWindow minus bytesWritten. markClosed records the first error
 * and unregisters the stream, and closing either side calls cancelIfFinished.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.ArrayDeque;
import java.util.Objects;

public final class Http2Stream {

    /**
     * Total bytes handed to readers. bytesReadAcknowledged counts the part already announced in
     * window updates, so the difference is the credit still owed to the peer.
     */
    public long bytesRead;
    public long bytesReadAcknowledged;
    /**
     * Bytes passed to the connection for sending; emitFrame blocks once this reaches writeWindow.
     */
    public long bytesWritten;
    /**
     * Set by enqueueHeaders when headers are queued. getSink requires it unless the stream is
     * locally initiated, and isOpen keeps a fully done stream open until it is set.
     */
    public boolean headersSent;
    /**
     * The first error recorded for the stream. markClosed and setErrorCodeIfUnset set it only
     * while it is null. Once it is set, reads and writes fail with errorException, or with a
     * StreamResetException built from this code.
     */
    public ErrorCode errorCode;
    public IOException errorException;
    /**
     * The lowest bit of this id is compared with the connection's client flag in
     * isLocallyInitiated.
     */
    public final int id;
    public final Http2Connection connection;
    public long writeWindow;
    /**
     * Headers queued for this stream: the constructor adds the initial headers, and enqueueHeaders
     * appends more.
     */
    public final ArrayDeque<Headers> headersQueue;
    public final StreamSource source;
    public final StreamSink sink;
    public final StreamTimeout readTimeout;
    public final StreamTimeout writeTimeout;

    static {
        new Companion(null);
    }

    public Http2Stream(int id, Http2Connection connection, boolean outFinished,
                       boolean inFinished, Headers headers) {
        super();
        NullChecks.checkParameterNotNull(connection, Strings2.resources.get(142));
        this.id = id;
        this.connection = connection;
        // The send limit comes from peerSettings and the receive buffer limit from peerSettings;
        // emitFrame and read compare against these values.
        this.writeWindow = connection.peerSettings.getInitialWindowSize();
        this.headersQueue = new ArrayDeque<>();
        this.source = new StreamSource(connection.peerSettings.getInitialWindowSize(), inFinished);
        this.sink = new StreamSink(outFinished);
        this.readTimeout = new StreamTimeout();
        this.writeTimeout = new StreamTimeout();
        // Only peer-initiated streams may be built with headers, and a locally initiated stream
        // must be built without them. Either mismatch throws IllegalStateException.
        if (headers != null) {
            if (!(!isLocallyInitiated())) {
                throw new IllegalStateException(Strings2.resources.get(143).toString());
            }
            this.headersQueue.add(headers);
        } else if (!isLocallyInitiated()) {
            throw new IllegalStateException(Strings2.resources.get(144).toString());
        }
    }

    public final synchronized ErrorCode getErrorCode() {
        return this.errorCode;
    }

    /**
     * Allowed only after headers were queued, or for a locally initiated stream. The check runs
     * under the lock, but the sink is returned outside it.
     */
    public final Sink getSink() {
        synchronized (this) {
            boolean locallyInitiated = this.headersSent;
            if (!locallyInitiated && !isLocallyInitiated()) {
                String message = Strings2.resources.get(147);
                throw new IllegalStateException(message.toString());
            }

            UnitResult result = UnitResult.INSTANCE;
        }

        return this.sink;
    }

    /**
     * Need to be locked
     */
    public final void checkOutputOpen() throws IOException {
        String message;
        IOException ioe;

        // The checks run in order: closed sink, then finished sink, then recorded error. So a sink
        // that is both closed and reset reports the closed message.
        StreamSink sink = this.sink;
        if (sink.closed) {
            message = Strings2.resources.get(146);
            throw new IOException(message);
        } else if (sink.finished) {
            message = Strings2.resources.get(145);
            throw new IOException(message);
        } else if (this.errorCode != null) {
            // Prefers the exception stored with the error. Otherwise it wraps the bare code in a
            // StreamResetException.
            IOException errorException = this.errorException;
            if (errorException != null) {
                ioe = errorException;
            } else {
                ErrorCode errorCode = this.errorCode;
                NullChecks.checkNotNull(errorCode);
                ioe = new StreamResetException(errorCode);
            }

            throw ioe;
        }
    }

    /**
     * Writes a RST_STREAM frame for this id directly on the connection writer, but only if this
     * call was the one that recorded the error.
     */
    public final void closeWithError(ErrorCode rstStatusCode, IOException errorException) throws IOException {
        if (!this.markClosed(rstStatusCode, errorException)) {
            return;
        }

        Http2Connection connection = this.connection;
        int id = this.id;
        Objects.requireNonNull(connection);
        connection.writer.rstStream(id, rstStatusCode);
    }

    /**
     * Records the first error on a stream that is not fully finished, wakes every waiter, and
     * unregisters the stream outside the lock. It returns false and changes nothing if an error is
     * already set or both directions are finished, so callers send at most one reset.
     */
    public final boolean markClosed(ErrorCode errorCode, IOException errorException) {
        byte[] emptyBytes = ListUtil.EMPTY_BYTE_ARRAY;
        synchronized (this) {
            if (this.errorCode != null) {
                return false;
            }
            if (this.source.finished && this.sink.finished) {
                return false;
            }
            this.errorCode = errorCode;
            this.errorException = errorException;
            notifyAll();
            UnitResult result = UnitResult.INSTANCE;
        }
        this.connection.removeStream(this.id);
        return true;
    }

    /**
     * Odd ids belong to client-opened streams. For example, id 3 on a client connection is local,
     * while id 2 on the same connection is not.
     */
    public final boolean isLocallyInitiated() {
        boolean streamIsClient = (this.id & 1) == 1;
        return this.connection.client == streamIsClient;
    }

    /**
     * Returns false once an error code is set, or once both directions are done and headers were received.
     */
    public final synchronized boolean isOpen() {
        if (this.errorCode != null) {
            return false;
        } else {
            StreamSource source = this.source;
            // For example, a source closed by the reader and a sink finished by the writer still
            // count as open while headersSent is false.
            if (source.finished || source.closed) {
                StreamSink sink = this.sink;
                if (sink.finished || sink.closed) {
                    if (this.headersSent) {
                        return false;
                    }
                }
            }

            return true;
        }
    }

    /**
     * Both decisions are made under the lock and carried out after the lock is released.
     */
    public final void cancelIfFinished() throws IOException {
        boolean cancel;
        boolean open;
        byte[] emptyBytes = ListUtil.EMPTY_BYTE_ARRAY;
        synchronized (this) {
            StreamSource source = this.source;
            // A source that is closed but not finished means the reader abandoned incoming data.
            // That leads to a CANCEL reset rather than a quiet removal.
            if (!source.finished && source.closed) {
                StreamSink sink = this.sink;
                cancel = sink.finished || sink.closed;
            } else {
                cancel = false;
            }

            open = this.isOpen();
            UnitResult answer = UnitResult.INSTANCE;
        }

        if (cancel) {
            this.closeWithError(ErrorCode.CANCEL, null);
        } else if (!open) {
            this.connection.removeStream(this.id);
        }

    }

    /**
     * Like closeWithError, but once the error is recorded, the reset is requested through the
     * connection's writeSynReset instead of being written here. Only the call that records the
     * error triggers the reset.
     */
    public final void closeLater(ErrorCode errorCode) {
        if (this.markClosed(errorCode, null)) {
            Http2Connection connection = this.connection;
            connection.writeSynReset(this.id, errorCode);
        }
    }


    /**
     * The first headers are always queued. Later headers are queued only when out is false. When
     * out is true the source is marked finished, so readers get end of stream after draining the
     * buffer. Waiters are woken, and the stream is unregistered if it is no longer open.
     */
    public final void enqueueHeaders(Headers headers, boolean out) {
        NullChecks.checkParameterNotNull(headers, Strings2.resources.get(148));
        byte[] emptyBytes = ListUtil.EMPTY_BYTE_ARRAY;
        boolean open;
        synchronized (this) {
            if (this.headersSent && out) {
                Objects.requireNonNull(this.source);
            } else {
                this.headersSent = true;
                this.headersQueue.add(headers);
            }

            if (out) {
                this.source.finished = true;
            }

            open = this.isOpen();

            notifyAll();
            UnitResult answer = UnitResult.INSTANCE;
        }

        if (!open) {
            connection.removeStream(this.id);
        }

    }

    /**
     * Unlike markClosed, this stores no exception and does not unregister the stream.
     */
    public final synchronized void setErrorCodeIfUnset(ErrorCode errorCode) {
        if (this.errorCode == null) {
            this.errorCode = errorCode;
            notifyAll();
        }
    }

    /**
     * The caller must hold the stream's monitor, as Object.wait requires. An interrupt is restored
     * on the thread and reported as InterruptedIOException.
     */
    public final void waitForIo() throws InterruptedIOException {
        try {
            wait();
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }
    }

    /**
     * Incoming side of the stream. Readers drain readBuffer while holding the stream lock.
     */
    public final class StreamSource implements Source {
        public final Buffer receiveBuffer;
        public final Buffer readBuffer;
        /**
         * Taken from the peer's initial window size at construction.
         */
        public final long maxByteCount;
        public boolean finished;
        public boolean closed;

        /**
         * Blocks until data can be read, the stream is finished, an error is set or the read times out.
         */
        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            // Each pass through the loop takes the lock and copies at most byteCount buffered
            // bytes. When nothing is buffered, it waits unless the source is finished or an error
            // is set. The loop repeats only after a wait.
            NullChecks.checkParameterNotNull(sink, Strings2.resources.get(2235));
            if (byteCount < 0L) {
                String errorMsg = StringBuilders.of(Strings2.resources.get(2237), byteCount).toString();
                throw new IllegalArgumentException(errorMsg);
            }

            IOException errorException;
            boolean waited;
            long readResult;
            long windowUpdateBytes = 0L;
            do {
                errorException = null;
                synchronized (Http2Stream.this) {
                    Http2Stream.this.readTimeout.enter();

                    try {
                        // The error is captured but not thrown yet, so bytes already buffered are
                        // still returned. The error surfaces only once the buffer is empty.
                        if (Http2Stream.this.getErrorCode() != null) {
                            errorException = Http2Stream.this.errorException;
                            if (errorException == null) {
                                ErrorCode errorCode = Http2Stream.this.getErrorCode();
                                NullChecks.checkNotNull(errorCode);
                                errorException = new StreamResetException(errorCode);
                            }
                        }

                        if (this.closed) {
                            String errorMessage = Strings2.resources.get(2236);
                            throw new IOException(errorMessage);
                        }

                        Buffer readBuffer = this.readBuffer;
                        long available = readBuffer.size;
                        if (available > 0L) {
                            readResult = readBuffer.read(sink, Math.min(byteCount, available));
                            Http2Stream stream = Http2Stream.this;
                            // Example: with an initial window of 65535, an update is due once
                            // 32767 or more read bytes are unacknowledged and no error is pending.
                            // The update sends that delta, and bytesReadAcknowledged catches up.
                            long deltaRead = (stream.bytesRead += readResult) - stream.bytesReadAcknowledged;
                            if (errorException == null
                                    && deltaRead >= stream.connection.okHttpSettings.getInitialWindowSize() / 2) {
                                windowUpdateBytes = deltaRead;
                                stream.bytesReadAcknowledged = stream.bytesRead;
                            }
                            waited = false;
                        } else if (!this.finished && errorException == null) {
                            // If the read timeout fires during this wait, timedOut resets the
                            // stream, and its notifyAll ends the wait. throwIfReached in the
                            // finally block then throws SocketTimeoutException.
                            Http2Stream.this.waitForIo();
                            waited = true;
                            readResult = -1L;
                        } else {
                            readResult = -1L;
                            waited = false;
                        }
                    } finally {
                        Http2Stream.this.readTimeout.throwIfReached();
                    }

                    UnitResult result = UnitResult.INSTANCE;
                }
            } while (waited);

            // The stream-level window update is written after the lock is released.
            if (windowUpdateBytes > 0L) {
                Http2Stream.this.connection.writeWindowUpdate(Http2Stream.this.id, windowUpdateBytes);
            }

            // Each successful read also passes its byte count to the connection through
            // sendWindowUpdate.
            if (readResult != -1L) {
                this.sendWindowUpdate(readResult);
                return readResult;
            }
            // Reached with no bytes read: an error captured earlier is thrown; otherwise -1
            // signals end of stream.
            if (errorException != null) {
                throw errorException;
            }
            return -1L;
        }

        @Override
        public Timeout timeout() {
            return Http2Stream.this.readTimeout;
        }

        /**
         * Delegates to the connection's writeWindowUpdateLater without holding the stream lock.
         */
        public final void sendWindowUpdate(long newUnacknowledgedBytesRead) {
            Http2Stream stream = Http2Stream.this;
            byte[] emptyBytes = ListUtil.EMPTY_BYTE_ARRAY;
            stream.connection.writeWindowUpdateLater(newUnacknowledgedBytesRead);
        }

        /**
         * Discards unread bytes, wakes waiting readers and writers, and returns the discarded
         * count as window credit. cancelIfFinished then decides whether to cancel or unregister
         * the stream.
         */
        @Override
        public void close() throws IOException {
            long bytesDiscarded;
            synchronized (Http2Stream.this) {
                this.closed = true;
                Buffer readBuffer = this.readBuffer;
                bytesDiscarded = readBuffer.size;
                readBuffer.skip(bytesDiscarded);
                Http2Stream stream = Http2Stream.this;
                if (stream == null) {
                    throw new NullPointerException(Strings2.resources.get(2238));
                }
                stream.notifyAll();
                UnitResult result = UnitResult.INSTANCE;
            }

            if (bytesDiscarded > 0L) {
                this.sendWindowUpdate(bytesDiscarded);
            }

            Http2Stream.this.cancelIfFinished();
        }

        public StreamSource(long maxByteCount, boolean finished) {
            super();
            this.maxByteCount = maxByteCount;
            this.finished = finished;
            this.receiveBuffer = new Buffer();
            this.readBuffer = new Buffer();
        }
    }

    /**
     * Outgoing side of the stream. Bytes collect in sendBuffer and leave as frames through
     * emitFrame, limited by the write window.
     */
    public final class StreamSink implements Sink {
        public boolean finished;
        public final Buffer sendBuffer;
        public boolean closed;

        @Override
        public Timeout timeout() {
            return Http2Stream.this.writeTimeout;
        }

        /**
         * Emits frames only while at least 16384 bytes are pending. A smaller remainder waits for
         * more writes, flush or close.
         */
        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            NullChecks.checkParameterNotNull(source, Strings2.resources.get(2231));
            byte[] emptyBytes = ListUtil.EMPTY_BYTE_ARRAY;
            this.sendBuffer.write(source, byteCount);

            while (this.sendBuffer.size >= 16384L) {
                this.emitFrame(false);
            }

        }

        /**
         * Fails if the sink is closed or finished or the stream has an error. Otherwise it emits
         * frames until sendBuffer is empty and flushes the connection writer after each frame.
         */
        @Override
        public void flush() throws IOException {
            byte[] emptyBytes = ListUtil.EMPTY_BYTE_ARRAY;
            synchronized (Http2Stream.this) {
                Http2Stream.this.checkOutputOpen();
                UnitResult result = UnitResult.INSTANCE;
            }

            while (this.sendBuffer.size > 0L) {
                this.emitFrame(false);
                Http2Stream.this.connection.writer.flush();
            }

        }

        /**
         * Pending bytes go out with the last frame flagged as final. If nothing is pending and no
         * error is set, an empty final data frame is written instead. Then the closed flag is set,
         * the writer is flushed, and cancelIfFinished runs.
         */
        @Override
        public void close() throws IOException {
            byte[] emptyBytes = ListUtil.EMPTY_BYTE_ARRAY;
            boolean noErrorCode;
            synchronized (Http2Stream.this) {
                // A second close returns here without writing anything.
                if (this.closed) {
                    return;
                }

                noErrorCode = Http2Stream.this.getErrorCode() == null;
                UnitResult result = UnitResult.INSTANCE;
            }

            // When the sink is already marked finished, no data or end-of-stream frame is written
            // here.
            if (!Http2Stream.this.sink.finished) {
                if (this.sendBuffer.size > 0L) {
                    while (this.sendBuffer.size > 0L) {
                        this.emitFrame(true);
                    }
                } else if (noErrorCode) {
                    Http2Stream.this.connection.writeData(Http2Stream.this.id, true, null, 0L);
                }
            }

            synchronized (Http2Stream.this) {
                this.closed = true;
                UnitResult result = UnitResult.INSTANCE;
            }

            Http2Stream.this.connection.writer.flush();
            Http2Stream.this.cancelIfFinished();
        }

        /**
         * Waits until data may be written, then writes as much of the send buffer as the write window allows.
         */
        public final void emitFrame(boolean outFinishedOnLastFrame) throws IOException {
            // Example: with writeWindow 100, bytesWritten 40 and 200 buffered bytes, 60 bytes go
            // out and the final flag is cleared because 140 bytes remain. The wait also ends on
            // finished, closed or error, so that checkOutputOpen can raise the matching exception.
            long toWrite;
            synchronized (Http2Stream.this) {
                Http2Stream.this.writeTimeout.enter();

                try {
                    while (true) {
                        if (Http2Stream.this.bytesWritten < Http2Stream.this.writeWindow || this.finished
                                || this.closed || Http2Stream.this.getErrorCode() != null) {
                            break;
                        }

                        Http2Stream.this.waitForIo();
                    }
                } finally {
                    Http2Stream.this.writeTimeout.throwIfReached();
                }

                // After the wait, a closed or finished sink or a recorded error throws here, so no
                // data is sent in those cases.
                Http2Stream.this.checkOutputOpen();
                toWrite = Math.min(Http2Stream.this.writeWindow - Http2Stream.this.bytesWritten, this.sendBuffer.size);
                Http2Stream stream = Http2Stream.this;
                stream.bytesWritten += toWrite;
                // The end-of-stream flag survives only when this frame drains the whole send
                // buffer and no error is set.
                outFinishedOnLastFrame = outFinishedOnLastFrame && toWrite == this.sendBuffer.size && stream.getErrorCode() == null;

                UnitResult result = UnitResult.INSTANCE;
            }

            // The data is written outside the stream lock but still under the write timeout.
            Http2Stream.this.writeTimeout.enter();
            try {
                Http2Stream.this.connection.writeData(Http2Stream.this.id, outFinishedOnLastFrame, this.sendBuffer, toWrite);
            } finally {
                Http2Stream.this.writeTimeout.throwIfReached();
            }

        }

        public StreamSink(boolean finished) {
            super();
            this.finished = finished;
            this.sendBuffer = new Buffer();
        }
    }


    /**
     * Timeout used for reads or for writes of this stream. On expiry it cancels the stream and may
     * start a ping to check the connection.
     */
    public final class StreamTimeout extends AsyncTimeout {
        /**
         * The stream is first reset with CANCEL. Then, unless an earlier ping still awaits its
         * pong, the connection counts a new ping, sets a pong deadline one second ahead, and
         * schedules a DegradedPingTask with no delay.
         */
        @Override
        public void timedOut() {
            Http2Stream anchor = Http2Stream.this;
            anchor.closeLater(ErrorCode.CANCEL);

            Http2Connection conn = Http2Stream.this.connection;
            synchronized (conn) {
                // Fewer pongs than pings means an earlier ping is still outstanding, so no new
                // ping is started.
                if (conn.pongsReceived < conn.pingsSent) {
                    return;
                }
                conn.pingsSent += 1;
                conn.pongDeadlineNs = System.nanoTime() + 1000000000L;
                UnitResult result = UnitResult.INSTANCE;
            }

            TaskRunner taskRunner = conn.taskRunner;
            String name = BuilderConcat.concat(new StringBuilder(), conn.connectionName, Strings2.resources.get(2240));
            taskRunner.schedule(new DegradedPingTask(name, true, name, true, conn), 0L);
        }

        /**
         * Builds the SocketTimeoutException that AsyncTimeout reports, keeping any given cause.
         */
        @Override
        public IOException newTimeoutException(IOException cause) {
            SocketTimeoutException socketTimeoutException = new SocketTimeoutException(Strings2.resources.get(2239));
            if (cause != null) {
                socketTimeoutException.initCause(cause);
            }
            return socketTimeoutException;
        }

        /**
         * exit reports whether the timeout fired while it was entered. read and emitFrame call
         * this in finally blocks, so a fired timeout becomes a SocketTimeoutException.
         */
        public final void throwIfReached() throws IOException {
            if (this.exit()) {
                throw new SocketTimeoutException(Strings2.resources.get(2241));
            }
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
