package mobile.santander.de.smartsign;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.time.Duration;
import mobile.santander.de.smartsign.domain.entities.ResponseKeys;
import mobile.santander.de.smartsign.presentation.SmartSignApplication;
import mobile.santander.de.smartsign.presentation.view.login.enrolled.LoginActivity;
import mobile.santander.de.smartsign.presentation.view.main.home.MainActivity;
import mobile.santander.de.smartsign.presentation.view.splash.SplashActivity;
import mobile.santander.de.smartsign.utils.SessionStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricPrompt;
import unnamed.AsyncUseCase;
import unnamed.HistoryFragment;
import unnamed.MainFragment;
import unnamed.LocaleManager;
import unnamed.OverviewScreen;
import unnamed.SettingsFragment;
import unnamed.Strings2;
import unnamed.TutorialFragment;

/** The screens that the home and login menus open: settings and the "how it works" overview. */
@RunWith(AppTestRunner.class)
public class SettingsTest extends ApiTest {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SmartSignApplication app = (SmartSignApplication) main.getApplication();

    /** The home menu's entries and the logged-out menu's settings entry open the screens they name. */
    @Test
    public void menuEntriesOpenTheScreensTheyName() {
        assertTrue(fromMenu(R.id.llSettings) instanceof SettingsFragment);
        main.onBackPressed();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof MainFragment);
        assertTrue(fromMenu(R.id.llHistory) instanceof HistoryFragment);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.showDialog();
        idle();
        assertTrue(tapMenu(login, R.id.llSettings) instanceof SettingsFragment);
    }

    /** "How it works" shows one tutorial page per overview entry; the pages beside the shown one shrink. */
    @Test
    public void tutorialPagesScroll() {
        OverviewScreen overview = (OverviewScreen) fromMenu(R.id.llHowDoesSSWork);
        ViewPager pager = overview.requireView().findViewById(R.id.vpOverview);
        String[] titles = main.getResources().getStringArray(R.array.overview_titles);
        assertEquals(titles.length, pager.getAdapter().getCount());
        pager.setCurrentItem(1, false);
        idle();
        for (Fragment page : overview.getChildFragmentManager().getFragments()) {
            TutorialFragment tutorial = (TutorialFragment) page;
            boolean shown = tutorial.title.equals(titles[1]);
            assertEquals(tutorial.title, shown, tutorial.isResumed());
            assertEquals(tutorial.title, ((TextView) tutorial.requireView().findViewById(R.id.tvTutoTitle)).getText().toString());
            assertEquals(tutorial.title, shown ? 1f : 0.8f, tutorial.requireView().getScaleX(), 0.001f);
        }
    }

    /** Nothing stored: the start turns collection off; the switch, once confirmed, is stored and the next start turns it on. */
    @Test
    public void analyticsSwitchIsStoredAndTheNextStartFollowsIt() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        assertFalse(analytics.collectionEnabled);
        Switch analyticsSwitch = fromMenu(R.id.llSettings).requireView().findViewById(R.id.swAnalyticsEnabled);
        assertFalse(analyticsSwitch.isChecked());
        confirm(analyticsSwitch, R.string.settings_dialog_positive_analytics);
        assertTrue(analyticsSwitch.isChecked());
        analytics.collectionEnabled = false;
        app.onCreate();
        assertTrue(analytics.collectionEnabled);
    }

    /** No stored language: the device locale. German, once confirmed, restarts the app; the next start picks it. */
    @Test
    public void languageSwitchIsStoredAndPickedByTheNextStart() {
        assertEquals(LocaleManager.Language.DEFAULT, SessionStore.currentMode);
        fromMenu(R.id.llSettings).requireView().<Spinner>findViewById(R.id.spnFragmentSettingsLanguage).setSelection(LocaleManager.Language.GERMAN.ordinal());
        confirm(null, R.string.settings_change_language_positive_action);
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        SessionStore.currentMode = LocaleManager.Language.DEFAULT; // a new process
        app.onCreate();
        assertEquals(LocaleManager.Language.GERMAN, SessionStore.currentMode);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertEquals("de", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * Enrolled device: the DELETE's JSON body needs the hidden media type, so the request thread stops and the
     * enrollment stays at the API. Without the device key it ends as a finished delete does (the disable callback):
     * back to the start, that of a new device.
     */
    @Test
    public void deleteAccountStopsAtTheHiddenMediaTypeAndAKeylessDeviceRestarts() throws Exception {
        SessionStore store = app.getAppComponent().getSessionStore();
        NetworkTest.enrolledDevice(store);
        String id = store.readSecretPrimary();
        store.saveState(SessionStore.SessionState.DONE);
        TextView delete = fromMenu(R.id.llSettings).requireView().findViewById(R.id.tvDeleteAccount);
        assertTrue(delete.isShown());
        confirm(delete, R.string.settings_delete_account_dialog_accept);
        Thread.sleep(1000);
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        URL nonce = new URL(api.url() + "digital_smart_signatures/enrollments/" + id + "/nounce");
        assertEquals(401, ((HttpURLConnection) nonce.openConnection()).getResponseCode()); // still enrolled: unsigned, not unknown
        KeyStore deviceKeys = KeyStore.getInstance("AndroidKeyStore");
        deviceKeys.load(null);
        deviceKeys.deleteEntry(Strings2.resources.get(4545));
        confirm(delete, R.string.settings_delete_account_dialog_accept);
        assertEquals(SplashActivity.class.getName(), NetworkTest.await(() -> shadowOf(main).peekNextStartedActivity()).getComponent().getClassName());
        assertEquals(SessionStore.SessionState.NONE, store.getState()); // state and id removed where they are written
        assertNotEquals(id, store.readSecretPrimary());
        Robolectric.buildActivity(SplashActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        idle(); // a new device's start: the Play-services check that an enrolled device skips
        assertEquals(main.getString(R.string.error_title_1039_google_play_services_failure), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** After three signings (the sign presenter's counter) the next home screen offers the review once. */
    @Test
    public void reviewPromptAfterThreeSignings() throws Exception {
        app.getAppComponent().getSessionStore().preferences.edit().putInt(Strings2.stringResources.get(4244), 3).commit();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        String review = next.getString(R.string.review_app_title);
        // Without the Play Store the review task fails, and the app's own review dialog shows instead.
        NetworkTest.await(() -> review.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()) ? true : null);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(review.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
    }

    /**
     * A fingerprint device (its pair and key id stored) opens Settings: the switch shows on, and the home started
     * next still sends its list request. Switched off, then on: the nonce request goes out signed with the device
     * key, and the new pair's generation stops at hidden names (2001), switch off. Handed the pair generation would
     * leave, the prompt succeeds and POST keys stops at GsonRequestBody's hidden media type; its reply, called
     * here, puts the fingerprint switch on and leaves the analytics switch as it was.
     */
    @Test
    public void fingerprintDeviceOpensSettingsKeepsItsListAndTurnsFingerprintOnAgain() throws Exception {
        EnrollmentTest.fingerprintHardware(app);
        SessionStore store = app.getAppComponent().getSessionStore();
        KeyPair device = NetworkTest.enrolledDevice(store);
        NetworkTest.storedPair(4547);
        store.storeEncrypted(Strings2.stringResources.get(6607), Strings2.stringResources.get(6606), "l3");
        SettingsFragment settings = (SettingsFragment) fromMenu(R.id.llSettings);
        Switch fingerprint = settings.requireView().findViewById(R.id.swTouchId);
        Switch analytics = settings.requireView().findViewById(R.id.swAnalyticsEnabled);
        NetworkTest.await(() -> fingerprint.isChecked() ? true : null);
        HomeTest.listed(device, store);

        confirm(fingerprint, R.string.settings_fingerprint_disable_dialog_accept);
        fingerprint.performClick();
        AsyncUseCase.Callback generated = NetworkTest.await(() -> settings.viewModel.keyManager.callback);
        NetworkTest.await(() -> fingerprint.isChecked() ? null : true);
        generated.onSuccess(KeyPairGenerator.getInstance("EC").generateKeyPair());
        idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        Thread.sleep(1000);
        idle();
        assertFalse(fingerprint.isChecked());
        settings.viewModel.signedRequestTask.responseCallback.onSuccess(new ResponseKeys("key"));
        assertTrue(fingerprint.isChecked());
        assertFalse(analytics.isChecked());
        store.invalidateSession();
    }

    Fragment fromMenu(int entry) {
        main.findViewById(R.id.ivToolbarMenu).performClick();
        idle();
        return tapMenu(main, entry);
    }

    static Fragment tapMenu(FragmentActivity activity, int entry) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) ((DialogFragment) f).requireDialog().findViewById(entry).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    /** Taps the entry (the home menu: from the toolbar), then the confirmation's accept button, labelled accept. */
    void confirm(View entry, int accept) {
        if (entry != null) entry.performClick();
        idle();
        Button button = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(main.getString(accept), button.getText().toString());
        button.performClick();
        idle();
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
}
