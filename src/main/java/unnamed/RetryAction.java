package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Runs when the enrollment request stays unauthorized after a new token was fetched: ends the
 * loading state of the login screen.
 */
public final class RetryAction extends Lambda implements Thunk {
    public final DisconnectedLoginPresenter presenter;

    public RetryAction(DisconnectedLoginPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        ActivityHost.LoadableDefaults.setLoading(this.presenter.host, false, 1, null);
        return UnitResult.INSTANCE;
    }
}
