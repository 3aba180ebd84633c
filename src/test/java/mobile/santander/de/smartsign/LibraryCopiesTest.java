package mobile.santander.de.smartsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.DateTimeException;
import java.util.concurrent.atomic.AtomicReference;

import mobile.santander.de.smartsign.domain.entities.ContentLanguage;
import mobile.santander.de.smartsign.domain.entities.RequestTransactions;
import mobile.santander.de.smartsign.presentation.SmartSignApplication;
import mobile.santander.de.smartsign.presentation.view.login.enrolled.LoginActivity;

import strings.StringTable;
import unnamed.ActivityModule;
import unnamed.ApiException2;
import unnamed.AppComponent2;
import unnamed.AsyncUseCase;
import unnamed.BiometricCheckTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The library copies in unnamed/ where a job rests on them, through the component a screen
 * builds. The history filter and the detail format and compare dates with java.util/java.text
 * and android's DateFormat; the dates they show are made by the transaction mapper, the one
 * caller of the date-time copies (Temporal2, ZoneRegion, ZonedDateTime). The use cases run on
 * BackgroundTaskExecutor and post through HandlerExecutor; no job calls the coroutine dispatchers.
 */
@RunWith(AppTestRunner.class)
public class LibraryCopiesTest extends ApiTest {
    AppComponent2 graph;

    @Before
    public void graph() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        graph = new AppComponent2(new ActivityModule(screen), ((SmartSignApplication) screen.getApplication()).getAppComponent(), null);
    }

    /**
     * A history page from the API: each transaction's times go through ZoneRegion.of with the
     * hidden zone id, which is no region id, so mapping stops with DateTimeException (even with
     * no times, as the local deadline is always mapped); ReportTask, which catches only
     * ApiException2, gets no page.
     */
    @Test
    public void historyPageStopsAtTheHiddenZoneId() throws Exception {
        KeyPair key = KeyPairGenerator.getInstance("EC").generateKeyPair();
        String[] enrollment = NetworkTest.enroll(key);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("status", "SIGNED");
        api.addTransaction(enrollment[0], transaction);
        RequestTransactions request = new RequestTransactions(NetworkTest.sign(key, enrollment[1]), ContentLanguage.DE,
                enrollment[0], null, null, false, 10, 0, true);
        try {
            graph.smartSignRepositoryProvider.get().fetchTransactions(request, true);
            fail("expected the zone id to stop the mapping");
        } catch (DateTimeException e) {
            assertEquals(StringTable.get(7221), e.getMessage());
        }
    }

    /**
     * The history's reload task (BiometricCheckTask, as scheduleLoad runs it): its work leaves the
     * caller's thread, and its result comes back through the main looper, not before.
     */
    @Test
    public void useCaseResultComesBackOnTheMainThread() throws Exception {
        BiometricCheckTask task = graph.biometricCheckTaskProvider.get();
        AtomicReference<Thread> resultThread = new AtomicReference<>();
        task.callback = new AsyncUseCase.Callback<Boolean>() {
            @Override public void onSuccess(Boolean available) { resultThread.set(Thread.currentThread()); }

            @Override public void onError(ApiException2 error) { resultThread.set(Thread.currentThread()); }
        };
        task.taskCallback.accept(task);
        assertNull(resultThread.get());
        NetworkTest.await(resultThread::get);
        assertSame(Looper.getMainLooper().getThread(), resultThread.get());
    }
}
