package unnamed;
import kotlin.jvm.internal.Lambda;

public final class SslPinningFailureAction extends Lambda implements Thunk {
    public final SplashPresenter request;

    /**
     * Shows the default error dialog for the SSL_PINNING event on the splash view's host activity.
     */
    @Override
    public Object invoke() {
        SplashPresenter request = this.request;
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(request, request.analytics, request.settings,
                request.getView().getHostActivity(), FlowEvent.SSL_PINNING, null, 16, null);
        return UnitResult.INSTANCE;
    }

    public SslPinningFailureAction(SplashPresenter presenter) {
        super(0);
        this.request = presenter;
    }
}
