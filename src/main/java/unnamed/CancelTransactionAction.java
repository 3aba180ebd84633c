/*
 * Zero-argument callback that, when invoked, closes the presenter's screen only if it was built
 * with forceCancel set, and returns the unit value in both cases.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class CancelTransactionAction extends Lambda implements Thunk {
    public final SignTransactionPresenter presenter;
    public final boolean forceCancel;

    @Override
    public Object invoke() {
        this.cancelIfNeeded();
        return UnitResult.INSTANCE;
    }

    public CancelTransactionAction(SignTransactionPresenter presenter, boolean forceCancel) {
        super(0);
        this.presenter = presenter;
        this.forceCancel = forceCancel;
    }

    /**
     * With forceCancel false this does nothing; the view is looked up from the presenter at call
     * time, so it must still be available when the action runs.
     */
    public final void cancelIfNeeded() {
        if (this.forceCancel) {
            presenter.getView().closeScreen();
        }

    }
}
