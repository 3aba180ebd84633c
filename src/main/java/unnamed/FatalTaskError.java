package unnamed;

/**
 * A failure inside the dispatch machinery itself, not in the user's code.
 */
public final class FatalTaskError extends Error {
    public FatalTaskError(String message, Throwable cause) {
        super(message, cause);
    }
}
