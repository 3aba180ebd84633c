package mobile.santander.de.smartsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.chip.Chip;
import com.google.gson.JsonObject;
import java.io.*;
import java.lang.reflect.Proxy;
import java.net.*;
import java.security.*;
import java.text.DateFormat;
import java.util.*;
import mobile.santander.de.smartsign.domain.entities.ResponseDeleteTransaction;
import mobile.santander.de.smartsign.domain.entities.Transaction;
import mobile.santander.de.smartsign.domain.entities.Transaction.Status;
import mobile.santander.de.smartsign.presentation.SmartSignApplication;
import mobile.santander.de.smartsign.presentation.view.main.home.MainActivity;
import mobile.santander.de.smartsign.presentation.view.sign_transaction.SignTransactionActivity;
import mobile.santander.de.smartsign.utils.SessionStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;
import unnamed.*;

/**
 * The home's screens as the app opens them: the home activity (MainActivity → MainFragment →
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
     * list's start task stops at getToken (1030). A device enrolled without the fingerprint step,
     * logged in, starts the home: its list request goes out signed with the device key, the stand-in
     * verifies it and answers an empty page, and the list shows its empty state with no error dialog.
     */
    @Test
    public void homeWithoutASessionShowsTheSessionDialogAndAnEnrolledDeviceGetsItsList() throws Exception {
        NetworkTest.await(() -> ShadowAlertDialog.getShownDialogs().size() >= 3 ? true : null);
        List<String> titles = new ArrayList<>();
        for (Object dialog : ShadowAlertDialog.getShownDialogs()) {
            titles.add(shadowOf((AlertDialog) dialog).getTitle().toString());
        }
        assertTrue(titles.toString(), titles.contains(main.getString(R.string.piracychecker_title)));
        assertTrue(titles.toString(), titles.contains(main.getString(R.string.error_title_1030_session_expired)));
        SessionStore store = ((SmartSignApplication) main.getApplication()).getAppComponent().getSessionStore();
        listed(NetworkTest.enrolledDevice(store), store);
    }

    /**
     * Starts the home of a logged-in device with that key: its list request is signed with the key,
     * verified by the stand-in (a session of the stored enrollment), and its empty page shows with no
     * error dialog.
     */
    static void listed(KeyPair device, SessionStore store) throws Exception {
        store.startSession(60000);
        ShadowDialog.reset();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment list = (MainFragment) home.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        NetworkTest.await(() -> list.getPresenter().transactionService.request);
        View softLoading = home.findViewById(R.id.fragmentMainSoftLoadingAVI);
        NetworkTest.await(() -> softLoading.getVisibility() == View.GONE ? true : null);
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(device.getPublic());
        verifier.update(Base64.getEncoder().encodeToString(store.getToken().getBytes()).getBytes());
        assertTrue(verifier.verify(Base64.getDecoder().decode(list.getPresenter().transactionService.request.getSignedSessionIdInBase64WithL1())));
        assertEquals(store.readSecretPrimary(), list.getPresenter().transactionService.request.getEnrollmentId());
        assertEquals(home.getString(R.string.home_message), ((TextView) home.findViewById(R.id.tvFragmentMainMessage)).getText().toString());
        List<String> start = Arrays.asList(home.getString(R.string.piracychecker_title), home.getString(R.string.keyboard_third_party_title));
        for (Object dialog : ShadowAlertDialog.getShownDialogs()) {
            assertTrue(start.contains(shadowOf((AlertDialog) dialog).getTitle().toString()));
        }
    }

    /**
     * The home's history entry opens HistoryFragment, whose view model pages the list: offset 0 on reset, else the count already loaded, one page as the
     * limit, pending=false; an empty page marks the end, after which a refresh that isn't forced loads nothing.
     */
    @Test
    public void historyPagesFromTheLoadedCountAndStopsAtAnEmptyPage() throws Exception {
        HistoryFragment history = openHistory();
        TransactionListViewModel2 model = history.viewModel;
        model.view = history;
        int page = main.getResources().getInteger(R.integer.history_transaction_page_size);
        model.fetchTransactions(true, true, enrollment[0], NetworkTest.sign(key, enrollment[1]));
        NetworkTest.await(() -> model.endReached ? true : null);
        model.refresh(false, false); // the list's check for more, past the end
        assertFalse("a refresh past the end left the list loading", model.loading);
        assertEquals(Boolean.FALSE, model.transactionFetcher.request.getPending());
        assertEquals(Integer.valueOf(0), model.transactionFetcher.request.getOffset());
        assertEquals(Integer.valueOf(page), model.transactionFetcher.request.getLimit());
        model.transactionsData.setValue(new TreeSet<>(Arrays.asList(transaction(Status.SIGNED), transaction(Status.CANCEL))));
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
        HistoryFragment history = openHistory();
        Transaction opened = transaction(Status.CANCEL);
        history.openTransactionDetail(opened);
        TransactionDetailFragment detail = (TransactionDetailFragment) NetworkTest.await(() -> shown(TransactionDetailFragment.class));
        assertEquals(opened.getId(), detail.presenter.transaction.getId());
        List<String> shown = new ArrayList<>();
        detail.presenter.view = (TransactionDetailView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {TransactionDetailView.class},
                (proxy, method, args) -> shown.add(method.getName() + (args == null ? "" : " " + args[0])) ? null : null);
        for (Transaction.Status status : Status.values()) {
            detail.presenter.refresh(transaction(status));
        }
        assertEquals(Arrays.asList("showExpired", "setStatusText PENDING", "showExpired", "setStatusText SIGNED",
                "showCanceled", "setStatusText CANCEL", "showExpired", "setStatusText EXPIRED",
                "showCompleted", "setStatusText TERMINATED"), shown);
    }

    /**
     * A tap on a pending card (the list shown past the mapper's hidden zone id) opens its sign
     * screen in link mode: the presenter takes the card's id, and no 1015 shows.
     */
    @Test
    public void cardTapOpensTheSignScreenForItsTransaction() throws Exception {
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        Transaction pending = transaction(Status.PENDING);
        pending.setRemainingTimeLocalDate(new Date(System.currentTimeMillis() + 60000)); // unlocked for a minute
        home.showTransactions(new TreeSet<>(Arrays.asList(pending)));
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS); // past the card's two-second click guard
        main.findViewById(R.id.clTransactionContent).performClick();
        SignTransactionFragment screen = startedSign();
        assertEquals(pending.getId().toString(), screen.requirePresenter().keyId);
        assertEquals(View.GONE, screen.requireView().findViewById(R.id.unrecoverableErrorLL).getVisibility());
    }

    SignTransactionFragment openSign(TransactionToken token) throws Exception {
        main.openSignTransactionWithData(token);
        return startedSign();
    }

    /** The sign screen of the activity that home started last. */
    SignTransactionFragment startedSign() {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignTransactionActivity.class.getName(), next.getComponent().getClassName());
        SignTransactionActivity sign = Robolectric.buildActivity(SignTransactionActivity.class, next).setup().get();
        return (SignTransactionFragment) sign.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    /**
     * Reject (the sign screen's cancel, then the dialog's confirm) signs the stored enrollment id for
     * DELETE of the transaction. Its JSON body stops on the request thread at GsonRequestBody's hidden
     * charset, so the stand-in keeps the transaction. A reply without a callback link closes the screen.
     */
    @Test
    public void rejectSendsTheSignedDeleteWhichStopsAtTheBodysHiddenCharset() throws Exception {
        TransactionToken token = enrolledTransaction();
        SignTransactionFragment screen = openSign(token);
        screen.requireView().findViewById(R.id.cancelB).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // "confirm"
        NetworkTest.await(() -> stops.toString().contains("GsonRequestBody.<clinit>") ? true : null);
        Analytics delete = screen.requirePresenter().analytics;
        assertEquals(Arrays.asList(id, token.transactionId), Arrays.asList(delete.userId, delete.keyId));
        assertEquals(200, held(token, delete.signature));
        new DeleteResultNotifier(delete, new ResponseDeleteTransaction(null)).run();
        assertTrue(screen.requireActivity().isFinishing());
    }

    /**
     * Signing: the screen signs the stored enrollment id on opening (for the GET), and that signature
     * authorises the POST …/sign. Past the mapper's hidden zone id the transaction is handed over as
     * the GET would, and past PinValidator (it refuses every PIN) the PIN path signs with the loaded
     * key. The POST's JSON body stops on the request thread at GsonRequestBody's hidden media type.
     */
    @Test
    public void pinSignatureSendsThePostAuthorisedByTheSignedEnrollmentId() throws Exception {
        TransactionToken token = enrolledTransaction();
        SignTransactionPresenter presenter = openSign(token).requirePresenter();
        NetworkTest.await(() -> presenter.requestId);
        Transaction loaded = transaction(Status.PENDING);
        loaded.setTransactionDataBase64("data");
        new SignErrorCallback(presenter).onSuccess(loaded); // the GET's result, past the mapper's stop
        new OnSavedAction(presenter).onSuccess(device.getPrivate()); // the PIN path's step once a PIN passes
        NetworkTest.await(() -> stops.toString().contains("SmartSignRepository.signTransaction") ? true : null); // stopped in GsonRequestBody
        SignTransactionUseCase post = presenter.signProcessor;
        assertEquals(Arrays.asList(presenter.requestId, id, token.transactionId), Arrays.asList(post.sessionId, post.transactionId, post.challenge));
        assertEquals(200, held(token, post.sessionId));
    }

    KeyPair device;
    String id;
    StringWriter stops = new StringWriter(); // what ends the request threads

    /** An enrolled device and a transaction for it at the stand-in. */
    TransactionToken enrolledTransaction() throws Exception {
        SessionStore store = ((SmartSignApplication) main.getApplication()).getAppComponent().getSessionStore();
        device = NetworkTest.enrolledDevice(store);
        id = store.readSecretPrimary();
        TransactionToken token = new TransactionToken();
        token.tokenId = "token";
        token.transactionId = api.addTransaction(id, new JsonObject());
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace(new PrintWriter(stops)));
        return token;
    }

    /** The stand-in's answer to a GET of the token's transaction with that authorisation. */
    int held(TransactionToken token, String authorisation) throws IOException {
        HttpURLConnection held = (HttpURLConnection) new URL(api.url() + "digital_smart_signatures/enrollments/" + id + "/transactions/" + token.transactionId).openConnection();
        held.setRequestProperty("X-Request-Authorization", authorisation);
        return held.getResponseCode();
    }

    /**
     * History filter: chips and date pickers choose, "filter" applies them; the history shows the
     * chosen statuses' chips (the list, not the request, filters by them) and requests the dates in
     * the device's format. Close icons drop a status or the dates; "clear" resets all.
     */
    @Test
    public void filterChoosesStatusesAndDatesWhichTheHistoryTakesAndClearResetsThem() throws Exception {
        HistoryFragment history = openHistory();
        View filter = openFilter(history);
        filter.findViewById(R.id.statusChipCanceled).performClick();
        filter.findViewById(R.id.statusChipSigned).performClick();
        assertEquals(Arrays.asList(Status.CANCEL, Status.TERMINATED), TransactionFilterState.statuses);
        filter.findViewById(R.id.tvHistoryFilterDoFilter).performClick();
        assertEquals(history, NetworkTest.await(() -> shown(HistoryFragment.class)));
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(history.requireView().findViewById(R.id.chipExpiredFilter).getVisibility(),
                history.requireView().findViewById(R.id.chipSignedFilter).getVisibility()));
        TransactionListViewModel2 model = history.viewModel;
        ((Chip) history.requireView().findViewById(R.id.chipCanceledFilter)).performCloseIconClick();
        assertEquals(Arrays.asList(Status.TERMINATED), TransactionFilterState.selectedStatuses);
        filter = openFilter(history);
        Calendar from = pickDate(filter, R.id.inputDateFromValue, 5), to = pickDate(filter, R.id.inputDateToValue, 20);
        assertEquals("05.01.2024", ((TextView) filter.findViewById(R.id.inputDateFromValue)).getText().toString());
        NetworkTest.storedPair(4541); // an entry that the reload once deleted
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        List<String> kept = Collections.list(store.aliases());
        Object listed = model.transactionsData.getValue();
        filter.findViewById(R.id.tvHistoryFilterDoFilter).performClick();
        NetworkTest.await(() -> model.transactionsData.getValue() != listed ? true : null); // the dates' reload has run
        assertEquals(kept, Collections.list(store.aliases()));
        model.fetchTransactions(true, true, enrollment[0], NetworkTest.sign(key, enrollment[1]));
        DateFormat device = android.text.format.DateFormat.getDateFormat(main);
        assertEquals(Arrays.asList(device.format(from.getTime()), device.format(to.getTime())),
                Arrays.asList(model.transactionFetcher.request.getDateFrom(), model.transactionFetcher.request.getDateTo()));
        ((Chip) history.requireView().findViewById(R.id.chipDateFilter)).performCloseIconClick();
        assertEquals(Arrays.asList(null, null), Arrays.asList(TransactionFilterState.fromDate, TransactionFilterState.toDate));
        pickDate(openFilter(history), R.id.inputDateToValue, 1);
        shown(HistoryFilterFragment.class).requireView().findViewById(R.id.tvHistoryFilterClear).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(0, 0, null), Arrays.asList(TransactionFilterState.statuses.size(), TransactionFilterState.selectedStatuses.size(), TransactionFilterState.maxDate));
    }

    HistoryFragment openHistory() throws Exception {
        main.onRetry();
        return (HistoryFragment) NetworkTest.await(() -> shown(HistoryFragment.class));
    }

    View openFilter(HistoryFragment history) throws Exception {
        history.requireView().findViewById(R.id.goToFilterView).performClick();
        return NetworkTest.await(() -> shown(HistoryFilterFragment.class)).requireView();
    }

    /** The main container's fragment if it is of that class; else null. */
    Fragment shown(Class<? extends Fragment> type) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        return type.isInstance(fragment) ? fragment : null;
    }

    /** Taps the date field and picks that day of January 2024; returns the filter's calendar for it. */
    static Calendar pickDate(View filter, int field, int day) {
        filter.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 0, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return field == R.id.inputDateFromValue ? TransactionFilterState.minDate : TransactionFilterState.maxDate;
    }

    static Transaction transaction(Status status) {
        return new Transaction(UUID.randomUUID(), null, status, null, new java.util.Date(status.ordinal()), null, null, null, null, null, null, null, true);
    }
}
