/*
 * Static helper that routes assert-level messages with format arguments through one shared
 * Logger3, which the public field lets callers replace.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LogUtils {

    @NonNull
    public static Logger3 logger = new Logger3();

    public static void logAssert(@NonNull String message, @Nullable Object... args) {
        // Priority 7 is the assert level.
        logger.logFormatted(7, null, message, args);
    }

    private LogUtils() {
    }
}
