/*
 * Forwards writes, flushes and closes to a delegate Sink, wrapping each delegate call in the
 * AsyncTimeout's enter and exit, so an expired deadline surfaces as a timeout exception. Writes
 * are split into chunks, and each chunk is timed by its own enter and exit. timeout returns the
 * same AsyncTimeout that guards the calls.
 */
package unnamed;

import unnamed.StringResources;

import java.io.IOException;

public final class TimeoutForwardingSink implements Sink {
    public final AsyncTimeout timeout;
    public final Sink delegate;

    @Override
    public void close() {
        try {
            AsyncTimeout timeout = this.timeout;
            timeout.enter();
            try {
                try {
                    this.delegate.close();
                    UnitResult unused = UnitResult.INSTANCE;
                } catch (IOException e) {
                    // When exit reports the deadline passed, the IOException becomes the cause of
                    // a timeout exception; otherwise it is rethrown as is.
                    throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                // Runs for any failure, so the timeout is exited before the exception leaves.
                timeout.exit();
                throw e;
            }
            // A close that finished still fails with a timeout exception that has no cause if exit
            // returns true.
            if (timeout.exit()) {
                throw timeout.newTimeoutException(null);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void flush() {
        try {
            AsyncTimeout timeout = this.timeout;
            // Flush follows the same enter, call, exit pattern as close.
            timeout.enter();
            try {
                try {
                    this.delegate.flush();
                    UnitResult unused = UnitResult.INSTANCE;
                } catch (IOException e) {
                    throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                timeout.exit();
                throw e;
            }
            if (timeout.exit()) {
                throw timeout.newTimeoutException(null);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        try {
            NullChecks.checkParameterNotNull(source, StringResources.get(7489));
            // byteCount is checked against source.size before anything is written.
            IoUtil.checkOffsetAndCount(source.size, 0L, byteCount);

            while (true) {
                long toCopy = 0L;
                // Returns once all requested bytes have been handed to the delegate; a byteCount
                // of 0 writes nothing.
                if (byteCount <= 0L) {
                    return;
                }
                // The head is re-read for each chunk, so sizing starts from the current head.
                BufferSegment segment = source.head;
                // Collect at most 64 KiB from the head segments per write
                while (true) {
                    // Throws if the segments run out before the loop stops.
                    NullChecks.checkNotNull(segment);
                    // Segment sizes are summed until the total reaches 64 KiB or covers byteCount,
                    // which then caps it. Example: with 8192-byte segments and 100000 bytes, the
                    // first chunk is 65536 and the second 34464.
                    if (toCopy < 65536L) {
                        toCopy += (long) (segment.limit - segment.pos);
                        if (toCopy < byteCount) {
                            segment = segment.prev;
                            continue;
                        }
                        toCopy = byteCount;
                    }
                    AsyncTimeout timeout = this.timeout;
                    timeout.enter();
                    try {
                        try {
                            this.delegate.write(source, toCopy);
                            UnitResult unused = UnitResult.INSTANCE;
                        } catch (IOException e) {
                            throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        timeout.exit();
                        throw e;
                    }
                    // As in close, a write that succeeded still fails if exit returns true.
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }
                    byteCount -= toCopy;
                    break;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public TimeoutForwardingSink(AsyncTimeout timeout, Sink delegate) {
        this.timeout = timeout;
        this.delegate = delegate;
    }

    @Override
    public String toString() {
        // Renders as a resource prefix, then the delegate's toString and a closing parenthesis.
        return StringBuilders.newBuilder(StringResources.get(7490)).append(this.delegate).append(')').toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
