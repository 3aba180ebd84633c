package unnamed;

/**
 * Writes one finished log line somewhere.
 */
public interface LogStrategy {
    void log(int priority, String tag, String message);
}
