package z;

import android.app.Application;

import core.ResultListener;

/**
 * Entry point of the device-check layer: the application hands over the listener that receives
 * each check result. The checks themselves run in native code that is not in this build, so no
 * result is ever delivered here.
 */
public final class ErrorReporting {
    public static ResultListener listener;

    private ErrorReporting() {
    }

    public static void install(Application application, ResultListener resultListener) {
        listener = resultListener;
    }
}
