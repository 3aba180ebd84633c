/*
 * No-argument callback that stops the presenter's refreshable view showing as refreshing and
 * returns the Unit result.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ProgressDismissAction extends Lambda implements Thunk {

    public ProgressDismissAction(ProgressPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        ActivityHost.defaults.setRefreshing(this.presenter.getRefreshable(), false, 1, null);
        return UnitResult.INSTANCE;
    }

    public final ProgressPresenter presenter;
}
