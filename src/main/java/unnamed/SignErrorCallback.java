package unnamed;

import mobile.santander.de.smartsign.domain.entities.Transaction;

/**
 * Result of loading the transaction that a push token names: it becomes the presenter's
 * transaction and is shown; a failure goes to the presenter's error handling.
 */
public final class SignErrorCallback implements AsyncUseCase.Callback<Transaction> {
    public final SignTransactionPresenter presenter;

    public SignErrorCallback(SignTransactionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Transaction transaction) {
        ActivityHost.LoadableDefaults.setLoading(this.presenter.getView(), false, 1, null);
        this.presenter.transaction = transaction;
        this.presenter.showTransactionDetails();
    }

    @Override
    public void onError(ApiException2 error) {
        ActivityHost.LoadableDefaults.setLoading(this.presenter.getView(), false, 1, null);
        this.presenter.handleError(error);
    }
}
