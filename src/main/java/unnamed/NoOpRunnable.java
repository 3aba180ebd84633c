/*
 * The class keeps no state, so its single static instance can be shared wherever a no-op Runnable
 * is wanted.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Shared runnable whose run does nothing.
 */
public final class NoOpRunnable implements Runnable {
   public static final NoOpRunnable instance = new NoOpRunnable();

   @Override
   public final void run() {
   }
}
