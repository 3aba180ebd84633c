package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, for work that has to run on the UI thread.
 */
public final class MainThread {
    public static final MainThread INSTANCE = new MainThread();
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
