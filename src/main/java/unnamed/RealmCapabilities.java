package unnamed;

import android.os.Looper;

/**
 * What the thread that opened a realm offers: its looper, or null on a thread without one.
 */
public class RealmCapabilities {
    public final Looper looper = Looper.myLooper();
}
