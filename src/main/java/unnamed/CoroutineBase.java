package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A coroutine: the completion of its block. No job is kept, so it completes as soon as its block
 * resumes it.
 */
public abstract class CoroutineBase<T> implements Continuation2<T>, ScopeReceiver {
    /** The context the coroutine runs in. */
    public final CoroutineContext tag;

    public CoroutineBase(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        this.tag = parentContext;
    }

    @Override
    public CoroutineContext getContext() {
        return tag;
    }

    /** Starts the block of a lazily started coroutine. */
    public void run() {
    }

    /** True for a coroutine that only wraps its caller's frame. */
    public boolean isTransient() {
        return false;
    }

    /** True when the exception was handled; a failure other than cancellation comes here. */
    public boolean handleException(Throwable exception) {
        return false;
    }

    /** Called with the final state once the block has resumed this coroutine. */
    public void completeWith(Object state) {
        dispatchResume(state);
    }

    /** Called with the final state when the coroutine completes. */
    public void dispatchResume(Object state) {
    }

    @Override
    public void resumeWith(Object result) {
        Object state = ErrorHandler.getCOMPLETION_SUCCESS(result, null);
        if (state instanceof Result3.Failure) {
            Throwable exception = ((Result3.Failure) state).exception;
            if (!(exception instanceof CancellationException)) {
                handleException(exception);
            }
        }
        completeWith(state);
    }
}
