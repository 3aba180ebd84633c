package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/**
 * The timeout of a socket's streams: when it fires, the socket is closed, which ends any read or
 * write blocked on it.
 */
public final class SocketTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public IOException newTimeoutException(IOException cause) {
        SocketTimeoutException exception = new SocketTimeoutException("timeout");
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }

    @Override
    public void timedOut() {
        try {
            socket.close();
        } catch (Exception e) {
            IoUtil.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }
}
