package unnamed;
import kotlin.jvm.internal.Lambda;

public final class CertificatePinningAction extends Lambda implements Thunk {
    public final SignPresenter owner;

    @Override
    public Object invoke() {
        SignPresenter presenter = this.owner;
        // Shows the SSL_PINNING error dialog in the view's context, using the presenter's dialog
        // helper and user preferences.
        ErrorDialogHandler.utils.showErrorDialogWithDefaults$default(presenter, presenter.dialogHelper, presenter.userPrefs, presenter.getView().getContext(), FlowEvent.SSL_PINNING, null, 16, null);
        return UnitResult.INSTANCE;
    }

    public CertificatePinningAction(SignPresenter owner) {
        super(0);
        this.owner = owner;
    }
}
