package unnamed;
import kotlin.jvm.internal.Lambda;

public final class CloseAction extends Lambda implements Thunk<Object> {
    public final AccountTask task;

    public CloseAction(AccountTask task) {
        super(0);
        this.task = task;
    }

    /**
     * Runs the task once more only when invoked, then returns the unit value.
     */
    @Override
    public final Object invoke() {
        this.task.retry();
        return UnitResult.INSTANCE;
    }
}
