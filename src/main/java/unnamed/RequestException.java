package unnamed;

import java.io.IOException;

/**
 * A request could not be prepared for sending.
 */
public final class RequestException extends IOException {
    public RequestException(String message) {
        super(message);
    }
}
