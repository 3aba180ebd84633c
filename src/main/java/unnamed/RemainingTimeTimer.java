package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import mobile.santander.de.smartsign.domain.entities.Transaction;

/**
 * Counts down the time a pending transaction can still be signed. When it runs out, the page is
 * locked, so clicks on it are ignored.
 */
public final class RemainingTimeTimer extends CountDownTimer {
    public final TransactionPagerAdapter adapter;
    public final Transaction transaction;
    public final View view;
    public final long remainingMillis;

    public RemainingTimeTimer(TransactionPagerAdapter adapter, Transaction transaction, View view, long remainingMillis, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.transaction = transaction;
        this.view = view;
        this.remainingMillis = remainingMillis;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        this.adapter.lockedItems.put(this.transaction, true);
    }
}
