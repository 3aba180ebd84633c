package unnamed;

/**
 * A failure that carries its own error text; the API client maps it to code 1008.
 */
public class ErrorCodeException extends Exception {
    public ErrorCodeException(String message) {
        super(message);
    }
}
