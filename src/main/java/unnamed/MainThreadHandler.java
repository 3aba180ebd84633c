/*
 * Holds one shared Handler on the main Looper, so runnables posted to mainHandler run on the main
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
   public static final MainThreadHandler instance = new MainThreadHandler();
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());

   private MainThreadHandler() {
   }
}
