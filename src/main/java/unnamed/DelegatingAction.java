package unnamed;
import kotlin.jvm.internal.Lambda;

public final class DelegatingAction extends Lambda implements Thunk {
    public final LoginTask delegate;

    public DelegatingAction(LoginTask task) {
        super(0);
        this.delegate = task;
    }

    /**
     * Runs the task once more and returns the UnitResult marker to satisfy the zero-argument thunk shape.
     */
    @Override
    public Object invoke() {
        this.delegate.retry();
        return UnitResult.INSTANCE;
    }
}
