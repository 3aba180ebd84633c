package unnamed;

/**
 * Formats a message before it goes to a LogStrategy.
 */
public interface LogAdapter {
    void log(int priority, String tag, String message);
}
