/*
 * Unchecked exception that carries only a message and is typed as a java.time DateTimeException.
 */
package unnamed;

import java.time.DateTimeException;

public class MessageException extends DateTimeException {
    public MessageException(String exceptionMessage) {
        super(exceptionMessage);
    }
}
