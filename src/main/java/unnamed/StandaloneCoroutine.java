package unnamed;

public final class StandaloneCoroutine extends ErrorLoggingTask {
    
    public final Continuation2<UnitResult> continuation;

    /**
     * Starts the coroutine by resuming its intercepted continuation with UnitResult. If starting throws,
     * the failure is passed to resumeWith and then rethrown to the caller.
     */
    @Override
    public void run() {
        Continuation2<UnitResult> continuation = this.continuation;
        try {
            Continuation2 intercepted = ContinuationFactory.intercepted(continuation);
            Result3.Companion companion = Result3.companion;
            DirectResume.resumeDirectNoHandler(intercepted, UnitResult.INSTANCE, null, 2);
            return;
        } catch(Throwable t) {
            Result3.Companion companion2 = Result3.companion;
            resumeWith(ErrorHandler.toFailure(t));
            throw t;
        }
    }

    /**
     * The coroutine is only created here; it starts when run() is called.
     */
    public StandaloneCoroutine(CoroutineContext coroutineContext, Matcher2<? super ScopeReceiver, ? super Continuation2<? super UnitResult>, ? extends Object> block) {
        super(coroutineContext, false);
        continuation = ContinuationFactory.createCoroutine(block, this, this);
    }
}
