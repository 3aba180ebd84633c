package unnamed;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the key removal fails its certificate check (1028): loading ends and the certificate
 * error dialog is shown.
 */
public final class SignInFailureHandler extends Lambda implements Thunk {
    public final EnrollmentPresenter presenter;

    public SignInFailureHandler(EnrollmentPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        EnrollmentPresenter presenter = this.presenter;
        ActivityHost.LoadableDefaults.setLoading(presenter.getView(), false, 1, null);
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(presenter, presenter.dialogHost, presenter.sessionStore, presenter.getView().getActivity(), FlowEvent.SSL_PINNING, null, 16, null);
        return UnitResult.INSTANCE;
    }
}
