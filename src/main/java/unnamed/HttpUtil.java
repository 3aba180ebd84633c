package unnamed;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;

/**
 * Small shared pieces of the HTTP client: empty values, the worker thread name prefix, duration
 * checks and quiet closing.
 */
public final class HttpUtil {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    public static final String THREAD_NAME_PREFIX = "HttpClient";

    private HttpUtil() {
    }

    /**
     * The duration in milliseconds; it must not be negative, too large for an int, or round to
     * zero from a non-zero value.
     */
    public static int checkDuration(String name, long duration, TimeUnit unit) {
        if (duration < 0L) {
            throw new IllegalStateException(name + " < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(name + " too large.");
        }
        if (millis == 0L && duration > 0L) {
            throw new IllegalArgumentException(name + " too small.");
        }
        return (int) millis;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }
}
