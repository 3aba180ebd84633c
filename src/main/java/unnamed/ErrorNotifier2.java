package unnamed;

public final class ErrorNotifier2 implements Runnable {
   public ErrorNotifier2(KeyGenerationTask owner, HttpError error) {
      this.owner = owner;
      this.error = error;
   }

   /**
    * Delivers the error to the owner's callback. A null callback throws instead of silently
    * dropping the error.
    */
   @Override
   public final void run() {
      AsyncTask.Callback callback = this.owner.callback;
      if (callback == null) {
         xm.m(Res.strings.get(4368));
         throw null;
      }
      callback.onError(this.error);
   }

   public final KeyGenerationTask owner;
   public final HttpError error;
}
