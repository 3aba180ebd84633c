/*
 * Wraps a Source so each read and close runs between enter and exit of an AsyncTimeout. If the
 * timeout fired during the call, an IOException is replaced by newTimeoutException(e). A call that
 * otherwise succeeded throws newTimeoutException(null) instead of returning. timeout() returns
 * that same AsyncTimeout.
 */
package unnamed;

import java.io.IOException;

import unnamed.StringResources;

public final class TimeoutSource implements Source {
    public final AsyncTimeout timeout;

    public final Source source;

    public TimeoutSource(AsyncTimeout timeout, Source source) {
        this.timeout = timeout;
        this.source = source;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            NullChecks.checkParameterNotNull(sink, StringResources.get(7816));
            AsyncTimeout asyncTimeout = timeout;
            // Starts the timer before the delegate is called; exit reports whether it fired.
            asyncTimeout.enter();
            long result;
            try {
                try {
                    result = source.read(sink, byteCount);
                } catch (IOException e) {
                    throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(e) : e;
                }
            } catch (Throwable t) {
                asyncTimeout.exit();
                throw t;
            }
            if (asyncTimeout.exit()) {
                // The read's result is not returned, and bytes already written to the sink stay
                // there.
                throw asyncTimeout.newTimeoutException(null);
            }
            return result;
        } catch (Throwable undeclared) {
            // Checked exceptions, timeout ones included, leave this method unchanged through
            // rethrow.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void close() {
        try {
            AsyncTimeout asyncTimeout = timeout;
            asyncTimeout.enter();
            try {
                try {
                    source.close();
                    UnitResult unit = UnitResult.INSTANCE;
                } catch (IOException e) {
                    throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(e) : e;
                }
            } catch (Throwable t) {
                asyncTimeout.exit();
                throw t;
            }
            if (asyncTimeout.exit()) {
                throw asyncTimeout.newTimeoutException(null);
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
    public String toString() {
        // Formats as a resource-string prefix, the wrapped source and a closing parenthesis.
        return StringBuilders.create(StringResources.get(7817))
                .append(source)
                .append(')')
                .toString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
