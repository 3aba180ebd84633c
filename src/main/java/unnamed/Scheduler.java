package unnamed;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

/**
 * Runs a task on the main thread after the current one, so a presenter can start work from a
 * lifecycle callback.
 */
public final class Scheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Inject
    public Scheduler() {
    }

    public final void schedule(Runnable task) {
        this.handler.post(task);
    }
}
