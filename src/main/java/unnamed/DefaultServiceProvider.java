package unnamed;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Passes an uncaught exception to the platform's pre-handler first, which Android 8.0 and 8.1
 * (API 26 and 27) use to log it; on other versions it does nothing.
 */
public final class DefaultServiceProvider extends ContextElement implements ExceptionHandler {
    private volatile Object preHandler = this;

    public DefaultServiceProvider() {
        super(ExceptionHandler.Key);
    }

    /** Looked up once; null when the platform has no public static pre-handler getter. */
    private Method preHandler() {
        Object current = preHandler;
        if (current != this) {
            return (Method) current;
        }
        Method method = null;
        try {
            Method found = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            if (Modifier.isPublic(found.getModifiers()) && Modifier.isStatic(found.getModifiers())) {
                method = found;
            }
        } catch (Throwable ignored) {
        }
        preHandler = method;
        return method;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Method method = preHandler();
            Object handler = null;
            try {
                handler = method == null ? null : method.invoke(null);
            } catch (Exception ignored) {
            }
            if (handler instanceof Thread.UncaughtExceptionHandler) {
                ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
