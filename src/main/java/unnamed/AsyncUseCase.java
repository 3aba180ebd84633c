package unnamed;

/**
 * Base for use cases that post their results through the injected executor.
 */
public abstract class AsyncUseCase {
   public TaskExecutor executor;
   public TaskCallback taskCallback;

   public AsyncUseCase(TaskExecutor executor, TaskCallback taskCallback) {
      this.executor = executor;
      this.taskCallback = taskCallback;
   }

   /**
    * The thread that runs the posted work is decided by the executor, not by the caller.
    */
   public final void post(Runnable run) {
      this.executor.execute(run);
   }

   public abstract void execute();

   public interface Callback<T> {
      void onSuccess(T result);

      void onError(ApiException error);
   }
}
