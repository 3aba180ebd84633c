/*
 * No-argument callback that clears the sign-transaction view's loading state, then shows the
 * success dialog and returns the unit value.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ReleaseLambda extends Lambda implements Thunk {
    public final SignTransactionPresenter owner;

    @Override
    public Object invoke() {
        ActivityHost.LoadableDefaults.setLoading(this.owner.getView(), false, 1, null);
        this.owner.showSuccessDialog();
        return UnitResult.INSTANCE;
    }

    public ReleaseLambda(SignTransactionPresenter owner) {
        super(0);
        this.owner = owner;
    }
}
