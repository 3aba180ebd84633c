/*
 * Continuation that hands a finished result to the wrapped completion. completeWith resumes the
 * completion directly, while dispatchResume goes through the completion's interceptor. It reports
 * the completion as its caller frame only when the completion also implements CallerFrameProvider.
 */
package unnamed;

/**
 * Continuation2 that hands its result on to the wrapped completion. The cast in the constructor
 * relies on completion accepting T.
 */
public class ResumeContinuation<T> extends CoroutineBase<T> implements CallerFrameProvider {
   public final Continuation2<T> completion;

   @Override
   public final boolean isTransient() {
      return true;
   }

   @Override
   public final CallerFrameProvider getCallerFrame() {
      Continuation2<T> completion = this.completion;
      // Returns null rather than throwing when the completion does not implement
      // CallerFrameProvider.
      return completion instanceof CallerFrameProvider ? (CallerFrameProvider)completion : null;
   }

   @Override
   public void completeWith(Object state) {
      Continuation2<T> completion = this.completion;
      // Resumes the wrapped completion on the current thread, with the state wrapped as a
      // successful completion.
      completion.resumeWith(ErrorHandler.getCOMPLETION_SUCCESS(state, null));
   }

   @Override
   public void dispatchResume(Object result) {
      // Unlike completeWith, the completion is first passed through
      // ContinuationFactory.intercepted, so the resume can go through its interceptor instead of
      // running inline.
      DirectResume.resumeDirectNoHandler(ContinuationFactory.intercepted(this.completion), ErrorHandler.getCOMPLETION_SUCCESS(result, null), null, 2);
   }

   @SuppressWarnings("unchecked")
   public ResumeContinuation(CoroutineContext context, Continuation2<? super T> completion) {
      super(context, true, true);
      this.completion = (Continuation2<T>)completion;
   }
}
