/*
 * Runnable that passes a stored ApiException2 to the owner's AsyncUseCase callback as an error
 * when run.
 */
package unnamed;

public final class DispatchTask implements Runnable {
   public final ApiException2 event;
   public final CompletionTask owner;

   public DispatchTask(CompletionTask owner, ApiException2 event) {
      this.owner = owner;
      this.event = event;
   }

   @Override
   public final void run() {
      // The callback is read when the task runs, not when it is built; a null callback ends in a
      // thrown exception.
      AsyncUseCase.Callback callback = this.owner.callback;
      if (callback == null) {
         NullChecks.throwCustomError(Res.strings.get(3374));
         throw null;
      }

      callback.onError(this.event);
   }
}
