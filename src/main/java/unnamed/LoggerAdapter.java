package unnamed;

/**
 * Hands every message of Logger3 to a formatter; all priorities and tags are logged.
 */
public final class LoggerAdapter {
    public final LogAdapter formatter;

    public LoggerAdapter(LogAdapter formatter) {
        this.formatter = formatter;
    }

    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    public void log(int priority, String tag, String message) {
        formatter.log(priority, tag, message);
    }
}
