package z;

import android.app.Application;

/**
 * Base of the app's Application class. The device-check layer hangs off the application through
 * {@link ErrorReporting#install}; the base itself adds nothing to {@link Application}.
 */
public class BaseApplication extends Application {
}
