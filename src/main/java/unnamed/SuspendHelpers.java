/*
 * Suspends the calling coroutine and resumes it with the given exception after a dispatch, so the
 * throw never happens inside the original call. A state-machine frame keeps the label, the resumed
 * result and the saved exception. Label 0 schedules the resume and returns COROUTINE_SUSPENDED.
 * When resumed, invokeSuspend flags the frame and re-enters with label 1, which rethrows the
 * failure.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendHelpers {

    public static final Object suspendAndThrow(Exception exception, Continuation2<?> continuation2) {
        SuspendAndThrowContinuation continuation;
        // Resume with the caller's frame when it is ours and marked for resumption, otherwise start a new frame.
        reuse: {
            if (continuation2 instanceof SuspendAndThrowContinuation) {
                continuation = (SuspendAndThrowContinuation) continuation2;
                int i = continuation.label;
                // invokeSuspend sets the sign bit to mark a resume. Example: label 1 flagged is 1
                // | MIN_VALUE, a negative number, and subtracting MIN_VALUE restores 1.
                if ((i & Integer.MIN_VALUE) != 0) {
                    continuation.label = i - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            continuation = new SuspendAndThrowContinuation(continuation2);
        }
        Object result = continuation.result;
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label == 0) {
            // A fresh frame should carry no failure; any failure found here is rethrown before
            // suspending.
            ErrorHandler.throwOnFailure(result);
            continuation.savedException = exception;
            continuation.label = 1;
            final Continuation2 frame = continuation;
            // Dispatching defers the resume past this return; the runnable resumes the intercepted
            // frame with a failure wrapping the exception.
            Defaults.primary.dispatch(continuation.getContext(), new Runnable() {
                @Override
                public final void run() {
                    Continuation2 intercepted = ContinuationFactory.intercepted(frame);
                    Exception it = exception;
                    Result3.Companion companion = Result3.companion;
                    intercepted.resumeWith(ErrorHandler.createFailure(it));
                }
            });
            NullChecks.checkParameterNotNull(continuation, Strings2.StringResources.get(1595));
            return obj;
        } else if (label == 1) {
            Exception savedException = (Exception) continuation.savedException;
            // On resumption the result carries the failure built by the task, so this rethrows it;
            // the UnitResult return is reached only if the result holds no failure.
            ErrorHandler.throwOnFailure(result);
            return UnitResult.INSTANCE;
        } else {
            // Any other label means the frame was resumed in a state this machine never sets.
            throw new IllegalStateException(Strings2.StringResources.get(1594));
        }
    }

    @DebugInfo(className = "retrofit2.KotlinExtensions", fileName = "KotlinExtensions.kt", lineNumber = 113, methodName = "suspendAndThrow")
    private static final class SuspendAndThrowContinuation extends ContinuationImpl {

        public Object result;

        /**
         * State of the machine; the sign bit doubles as the resume flag.
         */
        public int label;

        public Object savedException;

        public SuspendAndThrowContinuation(Continuation2 continuation2) {
            super(continuation2);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // The flag makes the re-entry reuse this frame. The exception argument is null because
            // the frame already holds it in savedException.
            this.label |= Integer.MIN_VALUE;
            return suspendAndThrow(null, this);
        }
    }
}
