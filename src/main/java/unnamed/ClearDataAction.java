package unnamed;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the challenge request fails its certificate check (1028): loading ends and the
 * certificate error dialog is shown; its button ends the session.
 */
public final class ClearDataAction extends Lambda implements Thunk {
    public final LoginPresenter presenter;

    public ClearDataAction(LoginPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        LoginPresenter presenter = this.presenter;
        ActivityHost.LoadableDefaults.setLoading(presenter.getView(), false, 1, null);
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(presenter, presenter.dialogs, presenter.settings, null, FlowEvent.SSL_PINNING, null, 16, null);
        return UnitResult.INSTANCE;
    }
}
