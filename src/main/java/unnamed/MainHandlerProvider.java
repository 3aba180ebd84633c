/*
 * Builds main-thread Handlers whose messages can be asynchronous, using a static factory found by
 * reflection on SDK 28 and later and a constructor with an async flag on older releases. Class
 * initialization tries once to wrap such a handler for the main looper in a MainHandlerDispatcher,
 * catching any failure as a Result3 failure.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.annotation.VisibleForTesting;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Objects;

public final class MainHandlerProvider {
    private static volatile Choreographer choreographer;

    @VisibleForTesting
    public static final Handler createHandler(Looper looper, boolean async) {
        try {
            // A synchronous request needs no reflection and returns a plain Handler.
            if (!async) {
                return new Handler(looper);
            }
            Object o;
            Constructor<Handler> constructor;
            if (Build.VERSION.SDK_INT >= 28) {
                // On SDK 28 and later a static Handler method taking only a Looper is looked up by
                // name and invoked with a null receiver.
                Method method = Handler.class.getDeclaredMethod(Strings.StringResources.get(124), Looper.class);
                o = method.invoke(null, looper);
                Objects.requireNonNull(o, Strings.StringResources.get(125));
                return (Handler) o;
            }
            try {
                constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
            } catch (NoSuchMethodException e) {
                // Constructor absent: fall back to a plain handler.
                return new Handler(looper);
            }
            o = null;
            // The callback argument is null and the async flag is true.
            o = constructor.newInstance(looper, o, true);
            return (Handler) o;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Tries to create a dispatcher on the main looper; a failure yields null.
        Object empty = null;
        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            // Any throwable, including reflection failures from createHandler, is caught below
            // instead of failing class initialization.
            result = new MainHandlerDispatcher(createHandler(Looper.getMainLooper(), true), null, false);
        } catch (Throwable r) {
            Result3.Companion companion = Result3.companion;
            result = ErrorHandler.failure(r);
        }
        Result3.Companion companion = Result3.companion;
        // A Result3.Failure maps to null; otherwise the created dispatcher is used.
        AbstractBaseTask dispatcher = (AbstractBaseTask) (!(result instanceof Result3.Failure) ? result : empty);
    }
}
