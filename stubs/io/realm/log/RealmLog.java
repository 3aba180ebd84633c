// Stand-in for io.realm.log.RealmLog (Realm Java): writes to android.util.Log under the tag "REALM_JAVA".
package io.realm.log;

import android.util.Log;

public final class RealmLog {
    private static final String TAG = "REALM_JAVA";

    /** Logs at the given android.util.Log level. */
    public static void a(int level, Throwable throwable, String message, Object... args) {
        String text = args.length > 0 ? String.format(message, args) : message;
        Log.println(level, TAG, throwable == null ? text : text + '\n' + Log.getStackTraceString(throwable));
    }

    /** Warning. */
    public static void b(String message, Object... args) {
        a(Log.WARN, null, message, args);
    }
}
