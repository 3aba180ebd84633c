/*
 * Unchecked exception that takes an optional message and holds no other state.
 */
package unnamed;

public final class DataException extends RuntimeException {
    public DataException() {
        super();
    }

    public DataException(String message) {
        super(message);
    }
}
