/*
 * Changes the notification delegate on behalf of a binder caller and completes a Play services
 * TaskCompletionSource when done. Only a caller whose uid equals the app's own uid gets through.
 * That caller has a flag set in shared preferences, then the delegate is set or cleared depending
 * on enable.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class NotificationPolicyTask implements Runnable {
   public final Context context;
   public final boolean enable;
   public final TaskCompletionSource taskSource;

   public NotificationPolicyTask(Context context, boolean enable, TaskCompletionSource taskSource) {
      this.context = context;
      this.enable = enable;
      this.taskSource = taskSource;
   }

   @Override
   public final void run() {
      Context context = this.context;
      boolean enable = this.enable;
      TaskCompletionSource taskSource = this.taskSource;

      try {
         // A caller with another uid is logged with the package name, and nothing is changed.
         if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
            Log.e(Res.strings.get(3271), Res.strings.get(3272) + context.getPackageName());
            return;
         }

         Context prefsContext = context.getApplicationContext();
         if (prefsContext == null) {
            prefsContext = context;
         }

         // Mode 0 is private mode; apply does not wait for the write to reach the disk.
         SharedPreferences.Editor editor = prefsContext.getSharedPreferences(Res.strings.get(3273), 0).edit();
         editor.putBoolean(Res.strings.get(3274), true);
         editor.apply();
         NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
         final String delegate = Res.strings.get(3275);

         // Disabling clears the delegate only while it still equals this fixed package string, so
         // a delegate chosen elsewhere is kept.
         if (enable) {
            notificationManager.setNotificationDelegate(delegate);
         } else if (delegate.equals(notificationManager.getNotificationDelegate())) {
            notificationManager.setNotificationDelegate((String)null);
         }
      } finally {
         // The task is completed on every path, also when the caller is rejected or an error is thrown.
         taskSource.setResult((Object)null);
      }
   }
}
