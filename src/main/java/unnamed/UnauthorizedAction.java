package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Runs when the enrollment request fails the certificate pinning check (code 1028): shows the
 * pinning error dialog.
 */
public final class UnauthorizedAction extends Lambda implements Thunk {
    public final DisconnectedLoginPresenter presenter;

    public UnauthorizedAction(DisconnectedLoginPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        DisconnectedLoginPresenter presenter = this.presenter;
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(presenter, presenter.dialogHost, presenter.settings,
                presenter.host.getActivity(), FlowEvent.SSL_PINNING, null, 16, null);
        return UnitResult.INSTANCE;
    }
}
