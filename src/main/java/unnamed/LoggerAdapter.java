package unnamed;

/**
 * The Application's adapter from Logger3 to the formatter. Messages are logged in debug builds only,
 * and this is a release build: its debug flag (NetworkModule.provideDebugFlag) is false.
 */
public final class LoggerAdapter {
    public final LogAdapter formatter;

    public LoggerAdapter(LogAdapter formatter) {
        this.formatter = formatter;
    }

    public boolean isLoggable(int priority, String tag) {
        return false;
    }

    public void log(int priority, String tag, String message) {
        formatter.log(priority, tag, message);
    }
}
