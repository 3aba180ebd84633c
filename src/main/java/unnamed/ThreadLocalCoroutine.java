/*
 * Wraps a completion continuation and adds UndispatchedFlag to the context when it is absent. When
 * the completion has no CoroutineDispatcher, the constructor saves the context and its thread
 * state in a ThreadLocal. completeWith restores and clears that saved state, then resumes the
 * completion inside the completion's own updated thread context and restores afterwards.
 */
package unnamed;

/**
 * Continuation2 that saves its context's thread state when created, so completeWith can restore it
 * on the completing thread.
 */
public final class ThreadLocalCoroutine<T> extends ResumeContinuation<T> {
    public ThreadLocal<Pair<CoroutineContext, Object>> threadLocalState = new ThreadLocal<>();

    public ThreadLocalCoroutine(CoroutineContext context, Continuation2<? super T> completion) {
        super(context.get(UndispatchedFlag.INSTANCE) == null ? context.plus(UndispatchedFlag.INSTANCE) : context, completion);
        if (!(completion.getContext().get(CoroutineDispatcher.Key) instanceof CoroutineDispatcher)) {
            // Calls update and then restore at once, keeping only the returned state for
            // completeWith to use later.
            Object state = ThreadContextKt.update(context, null);
            ThreadContextKt.restore(context, state);
            this.threadLocalState.set(new Pair<>(context, state));
        }
    }

    @Override
    public void completeWith(Object result) {
        Pair pair = this.threadLocalState.get();
        ThreadLocalCoroutine undispatched = null;
        if (pair != null) {
            ThreadContextKt.restore((CoroutineContext) pair.first, pair.second);
            this.threadLocalState.set(null);
        }

        Object value = ErrorHandler.recoverResult(result, this.completion);
        Continuation2<T> completion = this.completion;
        CoroutineContext context = completion.getContext();
        Object state = ThreadContextKt.update(context, null);
        // Only a state other than UNDEFINED_MARKER looks up an undispatched coroutine for the
        // completion.
        if (state != ThreadContextKt.UNDEFINED_MARKER) {
            undispatched = CoroutineContexts.undispatchedCompletion(completion, context, state);
        }

        try {
            this.completion.resumeWith(value);
            UnitResult unit = UnitResult.INSTANCE;
        } finally {
            // Restore runs when no undispatched coroutine was found, or when that coroutine still
            // had saved state, which clearThreadLocal also clears.
            if (undispatched == null || undispatched.clearThreadLocal()) {
                ThreadContextKt.restore(context, state);
            }
        }
    }

    public final boolean clearThreadLocal() {
        if (this.threadLocalState.get() == null) {
            return false;
        }
        this.threadLocalState.set(null);
        return true;
    }
}
