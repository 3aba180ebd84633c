/*
 * Abstract task whose run() calls the subclass's execute(); subclasses hand follow-up Runnables,
 * such as result delivery, to post(), which forwards them to the executor field.
 */
package unnamed;

public abstract class AsyncUseCase implements Runnable {
   public AppContext executor;
   public unnamed.Callback taskCallback;

   public AsyncUseCase(AppContext executor, unnamed.Callback taskCallback) {
      this.executor = executor;
      this.taskCallback = taskCallback;
   }

   public final void post(Runnable run) {
      this.executor.execute(run);
   }

   public abstract void execute();

   /**
    * Running the use case on an executor runs execute().
    */
   @Override
   public void run() {
      execute();
   }

   public interface Callback<T> {
      void onSuccess(T result);

      void onError(ApiException2 error);
   }
}
