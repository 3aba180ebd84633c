package unnamed;

public final class SslPinningFailureAction extends yo implements mg {
    public final SplashPresenter request;

    /**
     * Shows the default error dialog for the SSL_PINNING event on the splash view's host activity.
     */
    @Override
    public Object invoke() {
        SplashPresenter request = this.request;
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(request, request.analytics, request.settings,
                request.getView().getHostActivity(), FlowEvent.SSL_PINNING, null, 16, null);
        return t90.a;
    }

    public SslPinningFailureAction(SplashPresenter presenter) {
        super(0);
        this.request = presenter;
    }
}
