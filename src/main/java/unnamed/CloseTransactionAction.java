package unnamed;

/**
 * Ends the screen after a transaction was deleted without a link to open: a rejection the user
 * asked for closes it; after a failed signing the error dialog closes it instead.
 */
public final class CloseTransactionAction {
    public final SignTransactionPresenter presenter;
    public final boolean userRequested;

    public CloseTransactionAction(SignTransactionPresenter presenter, boolean userRequested) {
        this.presenter = presenter;
        this.userRequested = userRequested;
    }

    public final void execute() {
        if (this.userRequested) {
            this.presenter.getView().closeScreen();
        }
    }
}
