package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Runs when the activation stays unauthorized after a new token was fetched: ends the loading
 * state of the PIN step.
 */
public final class OnActivateSuccess extends Lambda implements Thunk {
    public final PinEnrollmentPresenter presenter;

    public OnActivateSuccess(PinEnrollmentPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        ActivityHost.LoadableDefaults.setLoading(this.presenter.view, false, 1, null);
        return UnitResult.INSTANCE;
    }
}
