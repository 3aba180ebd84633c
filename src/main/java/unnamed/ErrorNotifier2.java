/*
 * Runnable that passes one stored ApiException2 to the callback of its KeyGenerationTask. The
 * callback is read only when run executes, so the owner must have one set by then.
 */
package unnamed;

public final class ErrorNotifier2 implements Runnable {
   public ErrorNotifier2(KeyGenerationTask owner, ApiException2 error) {
      this.owner = owner;
      this.error = error;
   }

   @Override
   public final void run() {
      AsyncUseCase.Callback callback = this.owner.callback;
      if (callback == null) {
         NullChecks.throwCustomError(Res.strings.get(4368));
         throw null;
      }
      callback.onError(this.error);
   }

   public final KeyGenerationTask owner;
   public final ApiException2 error;
}
