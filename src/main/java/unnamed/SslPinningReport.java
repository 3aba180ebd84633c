/*
 * Thunk that asks ErrorDialogUtils to show the SSL_PINNING flow's error dialog for its owner,
 * passing the owner's analytics, its settings and its view's activity, and then returns
 * UnitResult.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class SslPinningReport extends Lambda implements Thunk {

    public final ExtendedService owner;

    public SslPinningReport(ExtendedService owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ExtendedService presenter = this.owner;
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(presenter, presenter.analytics, presenter.settings, presenter.getView().getActivity(), FlowEvent.SSL_PINNING, null, 16, null);
        return UnitResult.INSTANCE;
    }

}
