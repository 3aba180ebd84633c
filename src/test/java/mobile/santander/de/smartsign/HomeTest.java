package mobile.santander.de.smartsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;

import mobile.santander.de.smartsign.domain.entities.Transaction;
import mobile.santander.de.smartsign.presentation.view.main.home.MainActivity;
import mobile.santander.de.smartsign.presentation.view.sign_transaction.SignTransactionActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.HistoryFragment;
import unnamed.MainFragment;
import unnamed.SignTransactionFragment;
import unnamed.TransactionDetailFragment;
import unnamed.TransactionDetailView;
import unnamed.TransactionListViewModel2;
import unnamed.TransactionToken;

/**
 * Issue 8's screens as the app opens them: the home activity (MainActivity → MainFragment →
 * TransactionListPresenter → ReportTask), the history and detail it opens, and the sign activity,
 * against the API stand-in on 127.0.0.1.
 */
@RunWith(AppTestRunner.class)
public class HomeTest extends ApiTest {
    MainActivity main;
    KeyPair key;
    String[] enrollment;

    @Before
    public void openHome() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        key = KeyPairGenerator.getInstance("EC").generateKeyPair();
        enrollment = NetworkTest.enroll(key);
    }

    /**
     * With no session the home screen shows the licence dialog and the session-expired dialog; the
     * list's start task stops at getToken (1030). A fetch with a signed session goes out for the
     * enrollment id the session store gives (its hidden default: no session key to decrypt the
     * stored one), the stand-in answers 404, and the list falls back to its empty state.
     */
    @Test
    public void homeShowsLicenceAndSessionDialogsAndFallsBackToEmptyOnAFailedFetch() throws Exception {
        NetworkTest.await(() -> ShadowAlertDialog.getShownDialogs().size() >= 3 ? true : null);
        List<String> titles = new ArrayList<>();
        for (Object dialog : ShadowAlertDialog.getShownDialogs()) {
            titles.add(shadowOf((AlertDialog) dialog).getTitle().toString());
        }
        assertTrue(titles.toString(), titles.contains(main.getString(R.string.piracychecker_title)));
        assertTrue(titles.toString(), titles.contains(main.getString(R.string.error_title_1030_session_expired)));

        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        View softLoading = main.findViewById(R.id.fragmentMainSoftLoadingAVI);
        softLoading.setVisibility(View.VISIBLE);
        home.getPresenter().fetchTransactions(NetworkTest.sign(key, enrollment[1]));
        NetworkTest.await(() -> softLoading.getVisibility() == View.GONE ? true : null);
        assertEquals(Boolean.TRUE, home.getPresenter().transactionService.request.getPending());
        assertEquals(((mobile.santander.de.smartsign.presentation.SmartSignApplication) main.getApplication()).getAppComponent().getSessionStore().readSecretPrimary(), home.getPresenter().transactionService.request.getEnrollmentId());
        assertEquals(main.getString(R.string.home_message), ((TextView) main.findViewById(R.id.tvFragmentMainMessage)).getText().toString());
        assertEquals(0, home.count());
    }

    /**
     * The home's history entry opens HistoryFragment (its layout can't inflate: see the report), whose
     * view model pages the list: offset 0 on reset, else the count already loaded, one page as the
     * limit, pending=false; an empty page marks the end.
     */
    @Test
    public void historyPagesFromTheLoadedCountAndStopsAtAnEmptyPage() throws Exception {
        openHistory();
        HistoryFragment history = (HistoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        TransactionListViewModel2 model = history.viewModel;
        model.view = history;
        int page = main.getResources().getInteger(R.integer.history_transaction_page_size);

        model.fetchTransactions(true, true, enrollment[0], NetworkTest.sign(key, enrollment[1]));
        NetworkTest.await(() -> model.endReached ? true : null);
        assertEquals(Boolean.FALSE, model.transactionFetcher.request.getPending());
        assertEquals(Integer.valueOf(0), model.transactionFetcher.request.getOffset());
        assertEquals(Integer.valueOf(page), model.transactionFetcher.request.getLimit());

        model.transactionsData.setValue(new TreeSet<>(Arrays.asList(transaction(Transaction.Status.SIGNED), transaction(Transaction.Status.CANCEL))));
        model.fetchTransactions(false, true, enrollment[0], NetworkTest.sign(key, enrollment[1]));
        assertEquals(Integer.valueOf(2), model.transactionFetcher.request.getOffset());
        model.fetchTransactions(true, true, enrollment[0], NetworkTest.sign(key, enrollment[1]));
        assertEquals(Integer.valueOf(0), model.transactionFetcher.request.getOffset());
    }

    /**
     * Opening a transaction from the history shows the detail screen with that transaction.
     * The presenter's status rule: CANCEL → canceled look, TERMINATED → completed, every other status
     * the expired look; the status text follows in each case.
     */
    @Test
    public void detailHoldsTheOpenedTransactionAndMapsStatusToItsLook() throws Exception {
        openHistory();
        HistoryFragment history = (HistoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        Transaction opened = transaction(Transaction.Status.CANCEL);
        try {
            history.openTransactionDetail(opened);
            NetworkTest.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof TransactionDetailFragment ? true : null);
        } catch (NoClassDefFoundError layoutNeedsConstraintLayoutCore) { // as for the history layout
        }
        TransactionDetailFragment detail = (TransactionDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        assertEquals(opened.getId(), detail.presenter.transaction.getId());

        List<String> shown = new ArrayList<>();
        detail.presenter.view = (TransactionDetailView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {TransactionDetailView.class},
                (proxy, method, args) -> shown.add(method.getName() + (args == null ? "" : " " + args[0])) ? null : null);
        for (Transaction.Status status : Transaction.Status.values()) {
            detail.presenter.refresh(transaction(status));
        }
        assertEquals(Arrays.asList("showExpired", "setStatusText PENDING", "showExpired", "setStatusText SIGNED",
                "showCanceled", "setStatusText CANCEL", "showExpired", "setStatusText EXPIRED",
                "showCompleted", "setStatusText TERMINATED"), shown);
    }

    /** A push's sign request opens the sign activity, whose sign screen takes the request's token. */
    @Test
    public void signRequestOpensTheSignScreenWithItsToken() throws Exception {
        TransactionToken token = new TransactionToken();
        token.tokenId = "token";
        token.transactionId = UUID.randomUUID().toString();
        main.openSignTransactionWithData(token);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignTransactionActivity.class.getName(), next.getComponent().getClassName());
        SignTransactionActivity sign = Robolectric.buildActivity(SignTransactionActivity.class, next).setup().get();
        NetworkTest.await(() -> true);
        SignTransactionFragment screen = (SignTransactionFragment) sign.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        assertEquals(token.transactionId, screen.getRequest().transactionId);
    }

    /** The home's history entry (MainActivity.onRetry); the layout's ConstraintLayout needs constraintlayout-core, not on the class path. */
    void openHistory() throws Exception {
        try {
            main.onRetry();
            NetworkTest.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof HistoryFragment ? true : null);
        } catch (NoClassDefFoundError layoutNeedsConstraintLayoutCore) { // the fragment is in place, its view is not
        }
    }

    static Transaction transaction(Transaction.Status status) {
        return new Transaction(UUID.randomUUID(), null, status, null, new java.util.Date(status.ordinal()), null, null, null, null, null, null, null, true);
    }
}
