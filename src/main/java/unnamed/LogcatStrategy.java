package unnamed;

import android.util.Log;

/**
 * Sends each line to logcat.
 */
public final class LogcatStrategy implements LogStrategy {

    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
