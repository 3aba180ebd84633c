package unnamed;
import kotlin.jvm.internal.Lambda;

public final class CloseAction extends Lambda implements Thunk<Object> {
    public final AccountTask task;

    public CloseAction(AccountTask task) {
        super(0);
        this.task = task;
    }

    /**
     * Closes the task only when invoked, then returns the unit value.
     */
    @Override
    public final Object invoke() {
        this.task.close();
        return UnitResult.INSTANCE;
    }
}
