package unnamed;

import java.lang.ref.WeakReference;

/**
 * Receiver of work sent to a background executor: it holds its target weakly, so queued work does
 * not keep the target alive, and the work runs on the target only while it still exists.
 */
public final class AsyncContext<T> {
    public final WeakReference<T> reference;

    public AsyncContext(WeakReference<T> reference) {
        this.reference = reference;
    }
}
