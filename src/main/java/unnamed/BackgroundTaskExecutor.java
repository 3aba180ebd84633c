/*
 * Starts a new thread for each accepted AsyncUseCase, passing it a TaskCallback, whose run calls
 * the task's execute, inside a HandlerCallbackRunnable.
 */
package unnamed;

import java.io.Serializable;

import javax.inject.Inject;

public final class BackgroundTaskExecutor implements Callback, Serializable {

    @Inject
    public BackgroundTaskExecutor() {
    }

    @Override
    public void accept(AsyncUseCase task) {
        NullChecks.checkParameterNotNull(task, z.f.a(1034));
        BackgroundTaskExecutor.TaskCallback callback = new TaskCallback(task);
        int id = MainHandler.NO_ID;
        // No pool or queue is involved, so each call gets its own thread and nothing limits how
        // many exist at once.
        new Thread(new HandlerCallbackRunnable(callback)).start();
    }

    public static final class TaskCallback implements MainHandler.Callback {

        public final AsyncUseCase task;

        @Override
        public final void run() {
            task.execute();
        }

        public TaskCallback(AsyncUseCase task) {
            this.task = task;
        }
    }
}
