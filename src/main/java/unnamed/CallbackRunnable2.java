/*
 * When run, passes the stored string to the success callback of the TokenFetchTask, after checking
 * that the callback and the value are both non-null.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {
   public final TokenFetchTask task;
   public final String value;

   @Override
   public final void run() {
      AsyncUseCase.Callback callback = this.task.callback;
      if (callback == null) {
         NullChecks.throwCustomError(AppConstants.Text.get(7219));
         // If throwCustomError returns, throw null raises a NullPointerException, so a missing
         // callback never reaches onSuccess.
         throw null;
      }

      String value = this.value;
      NullChecks.checkNotNull(value);
      callback.onSuccess(value);
   }

   public CallbackRunnable2(TokenFetchTask task, String value) {
      this.task = task;
      this.value = value;
   }
}
