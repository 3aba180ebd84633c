package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import mobile.santander.de.smartsign.presentation.view.sign_transaction.SignTransactionActivity;

/**
 * A tap on a pending transaction of the home screen opens the sign screen for it in link mode: the
 * transaction id goes in the intent's data under the query names the activity and the presenter
 * read (a card has no token, and the challenge mode drops a token without one).
 */
public final class TransactionClickHandler implements TransactionPagerAdapter.TransactionClickListener {
    public final MainFragment fragment;

    public TransactionClickHandler(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransactionClick(String id) {
        Activity activity = this.fragment.requireActivity();
        Uri link = new Uri.Builder().appendQueryParameter(Strings2.stringResources.get(7539), id)
                .appendQueryParameter(Strings2.stringResources.get(2353), id).build();
        activity.startActivity(new Intent(activity, SignTransactionActivity.class).setData(link).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
