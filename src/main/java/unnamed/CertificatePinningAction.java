/*
 * Zero-argument action that shows the presenter's default error dialog for FlowEvent.SSL_PINNING
 * on its view's activity, using the presenter's dialogHelper and userPrefs, then returns
 * UnitResult.INSTANCE.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class CertificatePinningAction extends Lambda implements Thunk {
    public final SignTransactionPresenter owner;

    @Override
    public Object invoke() {
        SignTransactionPresenter presenter = this.owner;
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(presenter, presenter.dialogHelper, presenter.userPrefs, presenter.getView().getActivity(), FlowEvent.SSL_PINNING, null, 16, null);
        return UnitResult.INSTANCE;
    }

    public CertificatePinningAction(SignTransactionPresenter owner) {
        super(0);
        this.owner = owner;
    }
}
