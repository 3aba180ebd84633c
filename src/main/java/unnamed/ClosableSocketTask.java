/*
 * Ties a timeout to one socket: timedOut closes the socket, and newTimeoutException supplies a
 * SocketTimeoutException that keeps the given IOException as its cause when one is passed.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class ClosableSocketTask extends AsyncTimeout {

    public final Socket socket;

    public ClosableSocketTask(Socket socket) {
        this.socket = socket;
    }

    @Override
    public IOException newTimeoutException(IOException ioe) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException(Strings.resources.get(4086));
        // A null argument yields the timeout exception with no cause attached.
        if (ioe != null) {
            socketTimeoutException.initCause(ioe);
        }
        return socketTimeoutException;
    }

    @Override
    public void timedOut() {
        // Close failures are logged as warnings, not rethrown, except an AssertionError that
        // IoUtil does not recognise as the Android getsockname error, which propagates.
        try {
            this.socket.close();
        } catch (AssertionError e) {
            if (!IoUtil.isAndroidGetsocknameError(e)) {
                throw e;
            }
            IoUtil.logger.log(Level.WARNING, Strings.resources.get(4087) + this.socket, e);
        } catch (Exception e2) {
            IoUtil.logger.log(Level.WARNING, Strings.resources.get(4087) + this.socket, e2);
        }
    }
}
