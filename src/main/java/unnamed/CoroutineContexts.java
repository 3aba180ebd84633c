package unnamed;

/**
 * Finds the undispatched coroutine that a resumed frame runs under.
 */
public final class CoroutineContexts {
    private CoroutineContexts() {
    }

    /**
     * Walks the caller frames of continuation up to the nearest ThreadLocalCoroutine and has it
     * keep context and oldValue, to restore them when it completes. Null when the context carries
     * no UndispatchedFlag or no such coroutine is found.
     */
    public static ThreadLocalCoroutine<?> undispatchedCompletion(Continuation2<?> continuation, CoroutineContext context, Object oldValue) {
        if (!(continuation instanceof CallerFrameProvider) || context.get(UndispatchedFlag.INSTANCE) == null) {
            return null;
        }
        CallerFrameProvider frame = ((CallerFrameProvider) continuation).getCallerFrame();
        while (frame != null && !(frame instanceof ThreadLocalCoroutine)) {
            frame = frame.getCallerFrame();
        }
        if (frame == null) {
            return null;
        }
        ThreadLocalCoroutine<?> completion = (ThreadLocalCoroutine<?>) frame;
        completion.threadLocalState.set(new Pair<>(context, oldValue));
        return completion;
    }
}
