package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Shared runnable whose run only reads a static field.
 */
public final class NoOpRunnable implements Runnable {
   public static final NoOpRunnable instance = new NoOpRunnable();

   @Override
   public final void run() {
      int value = AlarmManagerSchedulerBroadcastReceiver.a;
   }
}
