/*
 * Continuation that copies a finished Task's outcome into a TaskCompletionSource, so the source's
 * task ends the same way as the watched one. then sets the result on success and otherwise sets
 * the task's exception. It always returns null, since the continuation's own value is not used.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

// Forwards the outcome of a task to a completion source.
public final class CompletionForwarder implements Continuation {
    /**
     * Chooses a branch in then; case 0 and the default branch run identical steps, so every value
     * behaves the same.
     */
    public final int mode;
    public final TaskCompletionSource completionSource;

    @Override
    public final Object then(Task task) {
        switch (mode) {
            case 0:
                TaskCompletionSource taskCompletionSource = this.completionSource;
                ExecutorService executorService = Utils.a;
                if (task.isSuccessful()) {
                    // getResult is reached only after isSuccessful, because on a failed task the
                    // Tasks API throws instead of returning.
                    taskCompletionSource.setResult(task.getResult());
                    return null;
                }
                Exception exception = task.getException();
                // A failed task is expected to carry an exception; a null one fails here with
                // NullPointerException and leaves the source incomplete.
                Objects.requireNonNull(exception);
                taskCompletionSource.setException(exception);
                return null;
            default:
                TaskCompletionSource taskCompletionSource2 = this.completionSource;
                ExecutorService executorService2 = Utils.a;
                if (task.isSuccessful()) {
                    taskCompletionSource2.setResult(task.getResult());
                    return null;
                }
                Exception exception2 = task.getException();
                Objects.requireNonNull(exception2);
                taskCompletionSource2.setException(exception2);
                return null;
        }
    }

    public CompletionForwarder(TaskCompletionSource taskCompletionSource, int i) {
        this.mode = i;
        this.completionSource = taskCompletionSource;
    }
}
