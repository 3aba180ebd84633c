/*
 * Unchecked wrapper for an IOException; cause and reportedCause both start as that exception, and
 * only reportedCause can be reassigned.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIoException extends RuntimeException {
    public final IOException cause;
    public IOException reportedCause;

    public WrappedIoException(IOException iOException) {
        super(iOException);
        this.cause = iOException;
        this.reportedCause = iOException;
    }
}
