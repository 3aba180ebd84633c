package unnamed;

import mobile.santander.de.smartsign.presentation.view.sign_transaction.SignTransactionActivity;

/**
 * A tap on a pending transaction of the home screen opens the sign screen for it.
 */
public final class TransactionClickHandler implements TransactionPagerAdapter.TransactionClickListener {
    public final MainFragment fragment;

    public TransactionClickHandler(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransactionClick(String id) {
        TransactionToken token = new TransactionToken();
        token.transactionId = id;
        SignTransactionActivity.navigator.launchWithChallenge(this.fragment.requireActivity(), token);
    }
}
