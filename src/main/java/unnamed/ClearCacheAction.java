/*
 * Zero-argument callback tied to one LoginPresenter. Each invoke switches the loading indicator
 * off on that presenter's current view and returns the shared unit result.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ClearCacheAction extends Lambda implements Thunk {
    public final LoginPresenter presenter;

    public ClearCacheAction(LoginPresenter loginPresenter) {
        super(0);
        this.presenter = loginPresenter;
    }

    @Override
    public Object invoke() {
        // Hides the loading indicator of the presenter's current view.
        ActivityHost.LoadableDefaults.setLoading(this.presenter.getView(), false, 1, null);
        return UnitResult.INSTANCE;
    }
}
