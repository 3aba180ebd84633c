package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Runs when the activation fails the certificate pinning check (code 1028): shows the pinning
 * error dialog over the PIN step.
 */
public final class OnAuthRequired extends Lambda implements Thunk {
    public final PinEnrollmentPresenter presenter;

    public OnAuthRequired(PinEnrollmentPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        PinEnrollmentPresenter presenter = this.presenter;
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(presenter, presenter.dialogHost, presenter.store,
                presenter.view.getActivity(), FlowEvent.SSL_PINNING, null, 16, null);
        return UnitResult.INSTANCE;
    }
}
