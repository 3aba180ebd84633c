/*
 * Base for a task that runs compute() and hands its outcome to a continuation under that
 * continuation's thread context. run turns the state into a failure when it is a Result3.Failure,
 * or when a cancellable mode finds the job inactive. It then resumes the continuation, restores
 * the context, clears the task context, and passes any thrown exception plus any clearing failure
 * to reportException. Subclasses supply createContinuation and compute and may override the
 * unboxing and cancellation hooks.
 */
package unnamed;
import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CancellationException;

public abstract class ResumableTask<T> extends DelayedTask {
   public int resumeMode;

   public ResumableTask(int resumeMode) {
      this.resumeMode = resumeMode;
   }

   public void onCancellation(Object state, Throwable cause) {
   }

   public abstract Continuation2<T> createContinuation();

   /**
    * Returns the exception inside a Result3.Failure state, or null for any other state, including
    * null.
    */
   public Throwable getExceptionalResult(Object state) {
      boolean failed = state instanceof Result3.Failure;
      Throwable none = null;
      Result3.Failure result;
      if (failed) {
         result = (Result3.Failure) state;
      } else {
         result = null;
      }
      return result != null ? result.exception : none;
   }

   public <T> T unboxValue(Object state) {
      return (T) state;
   }

   /**
    * When both are present, the clearing failure is attached as suppressed to the main one. Either
    * way, the surviving exception is wrapped in FatalTaskError and sent to ErrorHandler with the
    * context of a freshly created continuation.
    */
   public final void reportException(Throwable exception, Throwable finallyException) {
      if (exception == null && finallyException == null) {
         return;
      }

      if (exception != null && finallyException != null) {
         ExceptionsKt.addSuppressed(exception, finallyException);
      }

      if (exception == null) {
         exception = finallyException;
      }

      String message = z.f.a(4274) + this + z.f.a(4275);
      Intrinsics.checkNotNull(exception);
      FatalTaskError error = new FatalTaskError(message, exception);
      ErrorHandler.handleException(createContinuation().getContext(), error);
   }

   public abstract Object compute();

   @Override
   public final void run() {
      Resettable taskContext = this.resettable;
      Object result;
      try {
         ValueHolder dispatched = (ValueHolder) createContinuation();
         Continuation2 continuation = dispatched.continuation;
         Object countOrElement = dispatched.countOrElement;
         CoroutineContext context = continuation.getContext();
         Object oldValue = ThreadContextKt.update(context, countOrElement);
         ThreadLocalCoroutine undispatched;
         if (oldValue != ThreadContextKt.UNDEFINED_MARKER) {
            undispatched = CoroutineContexts.undispatchedCompletion(continuation, context, oldValue);
         } else {
            undispatched = null;
         }

         try {
            CoroutineContext currentContext = continuation.getContext();
            Object state = compute();
            Throwable exception = getExceptionalResult(state);
            Job job;
            // The job is consulted only for a successful state in a cancellable mode, so a failed
            // state is never turned into a cancellation.
            if (exception == null && ErrorHandler.isCancellableMode(this.resumeMode)) {
               job = currentContext.get(Job.Key);
            } else {
               job = null;
            }

            Object value;
            // An inactive job wins: onCancellation sees the raw state, and the continuation
            // resumes with the job's CancellationException as a failure.
            if (job != null && !job.isActive()) {
               CancellationException cancellation = job.getCancellationException();
               onCancellation(state, cancellation);
               Result3.Companion companion = Result3.companion;
               value = ErrorHandler.createFailure(cancellation);
            } else if (exception != null) {
               Result3.Companion companion = Result3.companion;
               value = ErrorHandler.createFailure(exception);
            } else {
               Result3.Companion companion = Result3.companion;
               value = unboxValue(state);
            }

            continuation.resumeWith(value);
            result = UnitResult.INSTANCE;
         } finally {
            // With an undispatched completion, the context is restored only when
            // clearThreadLocal returns true.
            if (undispatched == null || undispatched.clearThreadLocal()) {
               ThreadContextKt.restore(context, oldValue);
            }
         }
      } catch (Throwable e) {
         // If anything above throws, the task context is still cleared, and a failure while
         // clearing travels with the original exception to reportException.
         Object afterResult;
         try {
            Result3.Companion companion = Result3.companion;
            taskContext.clear();
            afterResult = UnitResult.INSTANCE;
         } catch (Throwable e1) {
            Result3.Companion companion = Result3.companion;
            afterResult = ErrorHandler.createFailure(e1);
         }
         reportException(e, Result3.exceptionOrNull(afterResult));
         return;
      }

      // On the normal path result is UnitResult, so only a failure while clearing reaches
      // reportException, which returns at once when there is none.
      try {
         Result3.Companion companion = Result3.companion;
         taskContext.clear();
      } catch (Throwable e) {
         Result3.Companion companion = Result3.companion;
         result = ErrorHandler.createFailure(e);
      }
      reportException(null, Result3.exceptionOrNull(result));
   }
}
