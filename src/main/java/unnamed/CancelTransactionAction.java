package unnamed;

public final class CancelTransactionAction extends yo implements mg {
    public final SignTransactionPresenter presenter;
    public final boolean forceCancel;

    @Override
    public Object invoke() {
        this.cancelIfNeeded();
        return t90.a;
    }

    public CancelTransactionAction(SignTransactionPresenter presenter, boolean forceCancel) {
        super(0);
        this.presenter = presenter;
        this.forceCancel = forceCancel;
    }

    /**
     * Closes the view only when forceCancel is set; otherwise invoking this action does nothing.
     */
    public final void cancelIfNeeded() {
        if (this.forceCancel) {
            presenter.getView().closeScreen();
        }

    }
}
