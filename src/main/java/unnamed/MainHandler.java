/*
 * Declares a no-argument Callback interface and NO_ID of 0; the static block builds a main-looper
 * Handler without keeping a reference to it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainHandler<JobResult> {

    public static final int NO_ID;

    static {
        NO_ID = 0;
        new Handler(Looper.getMainLooper());
    }

    /**
     * A simple callback without arguments.
     */
    public interface Callback {

        void run();
    }
}
