package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Signs the session token with the device key and asks the presenter to fetch the pending
 * transactions with that signature. A failure is shown as the mapped error text.
 */
public final class TransactionListStartTask implements Runnable {
    public final TransactionListPresenter presenter;

    public TransactionListStartTask(TransactionListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        TransactionListPresenter presenter = this.presenter;
        try {
            // NO_WRAP, as for the history list.
            String encoded = Base64.encodeToString(presenter.deviceInfo.getToken().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            presenter.fetchTransactions(presenter.resourceProvider.sign(encoded, presenter.sessionStore.getPrivateKey()));
        } catch (ApiException2 error) {
            presenter.getView().hideSoftLoading();
            DialogHost.DialogDefaults.showTextWithDefaults(presenter.errorReporter, presenter.errorMapper.getDetailMessage(error), null, null, 0, 0, null, 62, null);
        }
    }
}
