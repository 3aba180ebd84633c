/*
 * Drives the login, forgot-password and QR scanner screens under Robolectric and checks what each
 * leaves behind: enabled buttons, shown text, dialogs, started activities and activity results.
 * Clicks and posted work only take effect after the main looper is idled, so most steps pair an
 * action with an idle. The scanner's result intent is handed to
 * DisconnectedActivity.onActivityResult by hand, as the system would deliver it.
 * onlyAnUnexpiredSessionSkipsTheLogin writes the static SessionStore fields and resets them
 * afterwards, because every later screen built in the same process reads them.
 */
package mobile.santander.de.smartsign;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Date;

import mobile.santander.de.smartsign.domain.entities.QrCode;
import mobile.santander.de.smartsign.presentation.view.forgotpassword.ForgotPasswordActivity;
import mobile.santander.de.smartsign.presentation.view.login.disconnected.DisconnectedActivity;
import mobile.santander.de.smartsign.presentation.view.login.disconnected.barcode.BarcodeCaptureActivity;
import mobile.santander.de.smartsign.presentation.view.login.enrolled.LoginActivity;
import mobile.santander.de.smartsign.presentation.view.main.home.MainActivity;
import mobile.santander.de.smartsign.utils.SessionStore;

import strings.StringTable;
import unnamed.CryptoException;
import unnamed.LoginFragment;
import unnamed.PinValidator;
import unnamed.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(AppTestRunner.class)
public class LoginTest extends ApiTest {
    /** The licence dialog comes first; an empty field keeps login off; the hidden PIN pattern rejects any PIN. */
    @Test
    public void loginScreenRejectsThePinAndOpensForgotPassword() {
        // setup() runs the activity through create, start and resume; the idle then runs what
        // those steps posted, so the licence dialog exists before getLatestAlertDialog is asked
        // for it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog licence = ShadowAlertDialog.getLatestAlertDialog();
        AppStartTest.print("login", login, licence);
        assertEquals("piracychecker_title", shadowOf(licence).getTitle().toString());
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof LoginFragment);
        TextView button = login.findViewById(R.id.loginB);
        TextView pin = login.findViewById(R.id.passwordET);
        // Enablement follows the field text in both directions: disabled while empty, enabled at
        // "1234", disabled again when cleared.
        assertFalse(button.isEnabled());
        pin.setText("1234");
        assertTrue(button.isEnabled());
        pin.setText("");
        assertFalse(button.isEnabled());
        pin.setText("1234");
        button.performClick();
        // Idling lets the click's validation run; no next started activity shows the rejected PIN
        // kept the user on this screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        String screen = AppStartTest.shown(login);
        assertTrue(screen, screen.contains(login.getString(R.string.error_description_3006_enrolment_code_not_valid)));
        // The validator separates an empty PIN (3005) from a non-empty rejected one (3006), and
        // 3006 is the error the screen just showed.
        assertEquals(3006, rejection("1234"));
        assertEquals(3005, rejection(""));
        login.findViewById(R.id.tvFragmentLoginForgotPassword).performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns 0 when validatePassword throws nothing, otherwise the CryptoException's errorCode,
     * so 0 can only mean an accepted PIN.
     */
    private static int rejection(String pin) {
        try {
            PinValidator.Companion.validatePassword(pin);
            return 0;
        } catch (CryptoException e) {
            return e.errorCode;
        }
    }

    /** A running session skips the login to the home screen; an expired one keeps the login. */
    @Test
    public void onlyAnUnexpiredSessionSkipsTheLogin() {
        // The token is saved because the session fields are static and outlive this test; the
        // finally block puts the token back and sets expiry to the current time.
        String token = SessionStore.sessionToken;
        try {
            SessionStore.sessionToken = "token";
            // Expiry one second in the past: the token is present but stale, so the login screen
            // stays and starts nothing.
            SessionStore.expiry = new Date(System.currentTimeMillis() - 1000);
            LoginActivity expired = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertNull(shadowOf(expired).getNextStartedActivity());
            // Sixty seconds ahead counts as running, so the same setup now starts MainActivity.
            SessionStore.expiry = new Date(System.currentTimeMillis() + 60000);
            LoginActivity running = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertEquals(MainActivity.class.getName(), shadowOf(running).getNextStartedActivity().getComponent().getClassName());
        } finally {
            SessionStore.sessionToken = token;
            SessionStore.expiry = new Date();
        }
    }

    /** The link shows its word and opens the settings screen in the same container (the code starts no intent there). */
    @Test
    public void forgotPasswordLinkOpensSettings() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppStartTest.print("forgot password", forgot, ShadowAlertDialog.getLatestAlertDialog());
        TextView link = forgot.findViewById(R.id.tvForgotPasswordLink);
        assertTrue(link.isShown());
        assertEquals(forgot.getString(R.string.forgot_password_link), link.getText().toString());
        link.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings screen replaces the fragment in mainContainer; the null below confirms no
        // activity was started for it.
        assertTrue(forgot.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof SettingsFragment);
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    /**
     * With the permission the code asks for, a QR picture comes back as result 0 with its text; the
     * disconnected screen takes it, and a code without the enrollment link shows the 1019 notice.
     */
    @Test
    public void scannerReturnsTheQrText() throws Exception {
        // The permission is granted before the scanner is built, so setup goes straight on without
        // asking for it and decoding can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringTable.get(4644));
        BarcodeCaptureActivity scan = Robolectric.buildActivity(BarcodeCaptureActivity.class).setup().get();
        String url = api.url() + "enroll";
        // The URL is encoded as a 200 by 200 matrix and copied pixel by pixel into an opaque
        // bitmap: set modules become 0xff000000 (black), clear ones 0xffffffff (white).
        BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 200; y++) picture.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
        // The bitmap is handed straight to the scanner's decoder rather than arriving through
        // camera frames; the idle then runs the posted result handling.
        scan.codeScanner.decode(picture);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.isFinishing());
        assertEquals(0, shadowOf(scan).getResultCode());
        QrCode code = shadowOf(scan).getResultIntent().getParcelableExtra(StringTable.get(413));
        assertTrue(code.getUrl().contains(url));

        DisconnectedActivity disconnected = Robolectric.buildActivity(DisconnectedActivity.class).setup().get();
        // Request code 1 and result code 0 mirror what the scanner just set, and its own result
        // intent carries the decoded QrCode.
        disconnected.onActivityResult(1, 0, shadowOf(scan).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        String screen = AppStartTest.shown(disconnected);
        assertTrue(screen, screen.contains(disconnected.getString(R.string.error_description_1019_qr_not_valid_exception)));
    }

    /**
     * A denied camera permission gives 13 with code 1020, whose dialog on the disconnected screen opens the app's
     * settings page through the screen's own opener; the back arrow gives 16.
     */
    @Test
    public void scannerErrorPaths() {
        BarcodeCaptureActivity denied = Robolectric.buildActivity(BarcodeCaptureActivity.class).setup().get();
        // Without the grant, setup asks for the permission with request code 2, the code the
        // denial below must answer with.
        assertEquals(2, shadowOf(denied).getLastRequestedPermission().requestCode);
        // A grant result of -1 is PackageManager.PERMISSION_DENIED, which makes the scanner finish
        // with result 13 and error code 1020 in its intent.
        denied.onRequestPermissionsResult(2, new String[] {StringTable.get(4644)}, new int[] {-1});
        assertEquals(13, shadowOf(denied).getResultCode());
        assertEquals(1020, shadowOf(denied).getResultIntent().getIntExtra(StringTable.get(4642), 0));
        assertTrue(denied.isFinishing());
        DisconnectedActivity disconnected = Robolectric.buildActivity(DisconnectedActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The denial's result is relayed as the disconnected screen would receive it; its dialog
        // offers the go-to-settings button.
        disconnected.onActivityResult(1, 13, shadowOf(denied).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Button settings = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(disconnected.getString(R.string.error_no_camera_permission_button_go_to_settings), settings.getText().toString());
        shadowOf(disconnected).clearNextStartedActivities(); // the screen's own permission request
        settings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(disconnected).getNextStartedActivity();
        // Action and data are compared with the same string-table entries the opener is expected
        // to use, so the test needs no literal values.
        assertEquals(StringTable.get(7395), opened.getAction());
        assertEquals(Uri.fromParts(StringTable.get(7393), StringTable.get(7394), null), opened.getData());
        BarcodeCaptureActivity closed = Robolectric.buildActivity(BarcodeCaptureActivity.class).setup().get();
        // The back arrow finishes the scanner with result code 16, which callers tell apart from 0
        // (a code was read) and 13 (permission denied).
        closed.findViewById(R.id.backIV).performClick();
        assertEquals(16, shadowOf(closed).getResultCode());
    }
}
