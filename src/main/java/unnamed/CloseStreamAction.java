/*
 * Zero-argument callback: when invoked, it clears the loading state on the given presenter's view
 * and returns the unit value.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class CloseStreamAction extends Lambda implements Thunk {
    @Override
    public Object invoke() {
        ActivityHost.LoadableDefaults.setLoading(taskQueue.getView(), false, 1, null);
        return UnitResult.INSTANCE;
    }

    public CloseStreamAction(TransactionListPresenter taskQueue) {
        super(0);
        this.taskQueue = taskQueue;
    }

    public final TransactionListPresenter taskQueue;
}
