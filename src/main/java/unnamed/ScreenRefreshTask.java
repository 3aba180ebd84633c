package unnamed;

/**
 * After a successful signing with no link to open: the card switches to its done state and the
 * success dialog is shown.
 */
public final class ScreenRefreshTask {
    public final SignTransactionPresenter presenter;

    public ScreenRefreshTask(SignTransactionPresenter presenter) {
        this.presenter = presenter;
    }

    public final void execute() {
        SignView view = this.presenter.getView();
        view.hideCancelButton();
        view.showDoneButton();
        view.setCloseAction();
        this.presenter.showSuccessDialog();
    }
}
