/*
 * Sends an uncaught coroutine exception to each handler found through service providers, then to
 * the current thread's uncaught-exception handler. Handlers are loaded once when the class
 * initializes and run in list order. A handler that throws does not stop the others; its failure
 * goes straight to the thread handler.
 */
package unnamed;
import kotlin.ExceptionsKt;

import java.util.Iterator;
import java.util.List;

public final class ExceptionDispatcher {

    public static final List<ExceptionHandler> handlers;

    public static final void dispatchUncaught(CoroutineContext context, Throwable exception) {
        Iterator<ExceptionHandler> iterator = ExceptionDispatcher.handlers.iterator();
        while(iterator.hasNext()) {
            ExceptionHandler exceptionHandler = iterator.next();
            try {
                exceptionHandler.handleException(context, exception);
            } catch (Throwable t) {
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
                Throwable th;
                // A handler that rethrows the same object has it reported as is; any other failure
                // is wrapped in a RuntimeException that carries the original exception as
                // suppressed.
                if (exception == t) {
                    th = exception;
                } else {
                    th = new RuntimeException(Strings2.strings.get(6049), t);
                    ExceptionsKt.addSuppressed(th, exception);
                }
                handler.uncaughtException(thread, th);
            }
        }
        Thread currentThread = Thread.currentThread();
        try {
            Result3.Companion companion5 = Result3.companion;
            // Attaches the coroutine context as a suppressed exception so the final report
            // includes it; if that fails, the failure goes to ErrorHandler and reporting still
            // proceeds.
            ExceptionsKt.addSuppressed(exception, new ContextException(context));
            UnitResult unit = UnitResult.INSTANCE;
            Result3.Companion companion6 = Result3.companion;
        } catch (Throwable th2) {
            Result3.Companion companion = Result3.companion;
            ErrorHandler.handle(th2);
            Result3.Companion companion4 = Result3.companion;
        }
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
    }

    static  {
        handlers = IterableUtil.toList(Sequences.asSequence(ServiceProviders.createProviders()));
    }

}
