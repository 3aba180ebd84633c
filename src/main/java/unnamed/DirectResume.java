/*
 * Resumes a continuation with a result, running it on the current thread when its dispatcher
 * allows. For a ValueHolder it does one of three things: dispatches it, queues it on the thread's
 * event loop, or resumes it in place inside a counted use of that loop. When resuming in place, it
 * checks the Job for cancellation and swaps thread-context state around the call. Any other
 * continuation is resumed directly with the result.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class DirectResume {
    public static final JsonValue PENDING_MARKER = new JsonValue(z.f.a(3412));
    public static final JsonValue CANCELLED_MARKER = new JsonValue(z.f.a(3413));

    public static final <T> void resumeDirect(Continuation2<? super T> continuation, Object obj, ParamFunction<? super Throwable, UnitResult> paramFunction) {
        if (continuation instanceof ValueHolder) {
            ValueHolder dispatchedContinuation = (ValueHolder) continuation;
            // Combines the result and the optional handler into the value stored for a later
            // dispatched run.
            Object completionValue = ErrorHandler.getCOMPLETION_SUCCESS(obj, paramFunction);
            // When the dispatcher needs a dispatch, the value and resume mode 1 are stored first,
            // so the dispatched task has them when it runs.
            if (dispatchedContinuation.dispatcher.isDispatchNeeded(dispatchedContinuation.getContext())) {
                dispatchedContinuation.result = completionValue;
                dispatchedContinuation.resumeMode = 1;
                dispatchedContinuation.dispatcher.dispatch(dispatchedContinuation.getContext(), dispatchedContinuation);
                return;
            }
            TaskEventLoop eventLoop = EventLoops.INSTANCE.current();
            // If the loop reports distributed users, the continuation is queued instead of running
            // nested on this stack.
            if (eventLoop.hasDistributedUsers()) {
                dispatchedContinuation.result = completionValue;
                dispatchedContinuation.resumeMode = 1;
                eventLoop.enqueue(dispatchedContinuation);
                return;
            }
            eventLoop.incrementUseCount(true);
            try {
                Job job = dispatchedContinuation.getContext().get(Job.Key);
                boolean cancelled;
                // A Job that is present but no longer active means cancellation: the handler, if
                // any, sees the cancellation exception, and the continuation resumes with a
                // failure instead of obj.
                if (job != null && !job.isActive()) {
                    CancellationException cancellationException = job.getCancellationException();
                    if (completionValue instanceof CompletionValue) {
                        ((CompletionValue) completionValue).completionHandler.invoke(cancellationException);
                    }
                    Result3.Companion companion = Result3.companion;
                    dispatchedContinuation.resumeWith(ErrorHandler.createFailure(cancellationException));
                    cancelled = true;
                } else {
                    cancelled = false;
                }
                if (!cancelled) {
                    Continuation2 delegate = dispatchedContinuation.continuation;
                    Object countOrElement = dispatchedContinuation.countOrElement;
                    CoroutineContext context = delegate.getContext();
                    // update installs the context's thread-local state and returns the previous
                    // values. restore puts them back in finally even if resumeWith throws, and is
                    // skipped only when an undispatched coroutine's clearThreadLocal returns
                    // false.
                    Object update = ThreadContextKt.update(context, countOrElement);
                    ThreadLocalCoroutine undispatchedCoroutine = update != ThreadContextKt.UNDEFINED_MARKER ? CoroutineContexts.undispatchedCompletion(delegate, context, update) : null;
                    try {
                        dispatchedContinuation.continuation.resumeWith(obj);
                        UnitResult unitResult = UnitResult.INSTANCE;
                    } finally {
                        if (undispatchedCoroutine == null || undispatchedCoroutine.clearThreadLocal()) {
                            ThreadContextKt.restore(context, update);
                        }
                    }
                }
                // drain the tasks queued on the unconfined loop meanwhile
                do {
                } while (eventLoop.runNextTask());
            } catch (Throwable th) {
                // Any throwable from the resume or from the drained tasks goes to reportException,
                // not to the caller.
                dispatchedContinuation.reportException(th, null);
            } finally {
                // Paired with the increment before the try, keeping the loop's use count balanced
                // even when the resume or a drained task throws.
                eventLoop.decrementUseCount(true);
            }
        } else {
            continuation.resumeWith(obj);
        }
    }

    public static void resumeDirectNoHandler(Continuation2 continuation, Object obj, ParamFunction paramFunction, int i) {
        // The handler and i are ignored; null is passed as the handler.
        resumeDirect(continuation, obj, null);
    }
}
