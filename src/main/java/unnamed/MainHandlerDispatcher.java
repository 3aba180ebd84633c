/*
 * Runs coroutine blocks on a handler's looper thread by posting them. isDispatchNeeded decides
 * whether a block must be posted or may run at once: without invokeImmediately it must always be
 * posted, and with it only when the calling thread's looper is not the handler's. getDelegate
 * gives the immediate form over the same handler and name.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Posts blocks to a handler. With invokeImmediately a block from the handler's own thread runs at
 * once.
 */
public final class MainHandlerDispatcher extends AbstractBaseTask {
    public final Handler handler;
    public final String name;
    public final boolean invokeImmediately;

    public MainHandlerDispatcher(Handler handler, String name, boolean invokeImmediately) {
        super((DefaultConstructorMarker) null);
        this.handler = handler;
        this.name = name;
        this.invokeImmediately = invokeImmediately;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Always posts; whether to post at all is left to isDispatchNeeded.
        handler.post(block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    @Override
    public TaskDispatcher getDelegate() {
        return invokeImmediately ? this : new MainHandlerDispatcher(handler, name, true);
    }
}
