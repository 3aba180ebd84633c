/*
 * Receives a non-null exception, reported on a worker thread.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

public interface ErrorCallback {

    @WorkerThread
    void onError(@NonNull Exception exception);
}
