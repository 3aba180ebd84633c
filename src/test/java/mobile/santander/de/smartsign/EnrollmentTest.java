package mobile.santander.de.smartsign;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.stream.Collectors;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiError;
import mobile.santander.de.smartsign.domain.entities.RequestActivate;
import mobile.santander.de.smartsign.domain.entities.ResponseActivate;
import mobile.santander.de.smartsign.domain.entities.ResponseActivateKey;
import mobile.santander.de.smartsign.domain.entities.ResponseActivateKey.KeyLevel;
import mobile.santander.de.smartsign.domain.entities.SessionInformation;
import mobile.santander.de.smartsign.presentation.SmartSignApplication;
import mobile.santander.de.smartsign.presentation.view.enrollement.EnrollementActivity;
import mobile.santander.de.smartsign.presentation.view.main.home.MainActivity;
import mobile.santander.de.smartsign.utils.SessionStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;

import unnamed.*;

/**
 * Enrollment from its activity, as the disconnected screen opens it, against the API stand-in.
 */
@RunWith(AppTestRunner.class)
public class EnrollmentTest extends ApiTest {
    /**
     * Code step behind the licence dialog. A code goes on to read the device key, which no earlier
     * step could make (its generator stops at hidden names, 2001): the read fails as null, 1005.
     */
    @Test
    public void codeStepSubmitsToTheDeviceKeyAndThePinStepRejectsAShortPin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnrollementActivity.class);
        EnrollementActivity activity = Robolectric.buildActivity(EnrollementActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog licence = ShadowAlertDialog.getLatestAlertDialog();
        AppStartTest.print("enrollment", activity, licence);
        assertEquals(activity.getString(R.string.piracychecker_title), shadowOf(licence).getTitle().toString());

        // No biometrics here: three cards, and the first step holds the code field, prefilled with its
        // default text (hidden 1958, not blank here), so Next is on; a blank field turns it off.
        assertEquals(3, activity.pager.getAdapter().getCount());
        EnrollmentStepOneFragment stepOne = (EnrollmentStepOneFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerFL);
        TextView next = activity.findViewById(R.id.nextTV);
        assertTrue(next.isEnabled());
        ((TextView) activity.findViewById(R.id.customerSignatureET)).setText(" ");
        assertFalse(next.isEnabled());
        ((TextView) activity.findViewById(R.id.customerSignatureET)).setText("123456");
        assertTrue(next.isEnabled());

        next.performClick();
        EnrollmentState state = stepOne.presenter;
        assertEquals("123456", state.signature);
        // The read's error (1005) shows its notice, with loading off.
        String keyMissing = activity.getString(R.string.error_description_1005_null_pointer);
        NetworkTest.await(() -> AppStartTest.shown(activity).contains(keyMissing) ? true : null);
        assertFalse("loading still shown after the key error", activity.active);

        // The step's success path moves on with proceed: the PIN step, whose hidden pattern refuses "12".
        stepOne.proceed();
        shadowOf(Looper.getMainLooper()).idle();
        PinEnrollmentFragment pinStep = (PinEnrollmentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerFL);
        ((TextView) activity.findViewById(R.id.pin1ET)).setText("12");
        ((TextView) activity.findViewById(R.id.pin2ET)).setText("12");
        activity.findViewById(R.id.nextTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppStartTest.print("pin", activity, null);
        assertNull("the key task was armed for a refused PIN", pinStep.presenter.dispatcher.callback);
        assertFalse(activity.active);
    }

    /**
     * Four cards with biometrics. From the PIN step the activity moves to the biometric step: the key
     * for its prompt stops at hidden names (2001 notice); handed the pair its generator would leave, the
     * prompt opens. Its success reads the device and L2 keys where the earlier steps leave them and sends
     * all three in the activation, whose JSON body stops at the hidden media type. Handed the answer past
     * that stop, the step opens the last one, which stores the enrollment id, the L3 key id and the session
     * with the PIN step's secret key; with no push token stored it fetches one, which fails without Play
     * services and ends the enrolling: the last card shows, loading off; Next goes home.
     */
    @Test
    public void biometricAndLastStepsFollowFromTheActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponentApi graph = ((SmartSignApplication) app).getAppComponent();
        graph.getEnrollmentStatus().enrollmentId = "enrollment"; // as the disconnected screen leaves it, with the device pair
        KeyPair device = NetworkTest.storedPair(4545), l2 = NetworkTest.storedPair(4581); // and the PIN step its L2 pair and secret key
        NetworkTest.storedSecretKey();
        BiometricEnrollmentStepFragment bio = biometricStepPastItsKeyError(app);
        EnrollementActivity activity = (EnrollementActivity) bio.requireActivity();
        assertEquals(4, activity.pager.getAdapter().getCount());
        AsyncUseCase.Callback stepCallback = bio.presenter.keyStoreProvider.callback;
        KeyPair signer = NetworkTest.storedPair(4547);
        stepCallback.onSuccess(signer);
        assertEquals(activity.getString(R.string.biometric_enrollment_title), NetworkTest.await(ShadowBiometricPrompt::getCurrentPrompt).getTitle().toString());

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ActivateAction activation = bio.presenter.activator;
        RequestActivate request = NetworkTest.await(() -> activation.activateRequest);
        assertEquals(Arrays.asList(device, l2, signer).stream().map(k -> Base64.getEncoder().encodeToString(k.getPublic().getEncoded())).collect(Collectors.toList()),
                Arrays.asList(request.getInfo().getPublicKey(), request.getPublicKeys().get(0), request.getPublicKeys().get(1)).stream().map(k -> k.getKeyData()).collect(Collectors.toList()));
        activation.callback.onSuccess(new ResponseActivate(new SessionInformation(600_000L, "session"),
                new ArrayList<>(Arrays.asList(new ResponseActivateKey(KeyLevel.L2, "l2"), new ResponseActivateKey(KeyLevel.L3, "l3")))));
        shadowOf(Looper.getMainLooper()).idle();
        SignStepFourFragment last = (SignStepFourFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerFL);
        SessionStore store = graph.getSessionStore();
        assertEquals(SessionStore.SessionState.DONE, store.getState());
        assertEquals(Arrays.asList("enrollment", "l3", "session"), Arrays.asList(store.readSecretPrimary(), store.readSecretBackup(), store.getToken()));
        NetworkTest.await(() -> last.presenter.enrolling ? null : true);
        assertFalse("loading still shown after the completion task", activity.active);
        activity.findViewById(R.id.nextTV).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * An activation answer without an L3 key leaves the last step a value it can't store: the
     * enrollment stays open (not DONE), so the writes run again instead of being skipped for good.
     */
    @Test
    public void lastStepLeavesTheEnrollmentOpenWhenAWriteFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        fingerprintHardware(app);
        AppComponentApi graph = ((SmartSignApplication) app).getAppComponent();
        EnrollmentStatus status = graph.getEnrollmentStatus();
        status.enrollmentId = "enrollment";
        status.sessionInformation = new SessionInformation(600_000L, "session");
        NetworkTest.storedSecretKey();
        EnrollementActivity activity = Robolectric.buildActivity(EnrollementActivity.class, new Intent(app, EnrollementActivity.class)).setup().get();
        activity.onResult(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.containerFL) instanceof SignStepFourFragment);
        assertNotEquals(SessionStore.SessionState.DONE, graph.getSessionStore().getState());
    }

    /** Handed a pair whose key its signature refuses (an RSA pair), the biometric step ends its loading with the 2003 notice. */
    @Test
    public void biometricStepRefusesAKeyItsSignatureCannotTake() throws Exception {
        BiometricEnrollmentStepFragment bio = biometricStepPastItsKeyError(RuntimeEnvironment.getApplication());
        EnrollementActivity activity = (EnrollementActivity) bio.requireActivity();
        activity.showLoading(); // as the key fetch leaves the step when its pair arrives
        bio.presenter.keyStoreProvider.callback.onSuccess(KeyPairGenerator.getInstance("RSA").generateKeyPair());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStartTest.shown(activity).contains(activity.getString(R.string.error_description_2003_key_permanently_invalidated_exception)));
        assertFalse("loading still shown after the refused key", activity.active);
    }

    /** The PIN pattern is hidden, so every non-empty PIN fails it (3004) before the confirmation is compared. */
    @Test
    public void pinRules() {
        assertEquals(3003, pinError(() -> PinValidator.Companion.validatePin("")));
        // The password confirmation compares first: a mismatch is 3008, an empty field 3007.
        assertEquals(3008, pinError(() -> PinValidator.Companion.validateMatch("secret1", "secret2")));
        assertEquals(3007, pinError(() -> PinValidator.Companion.validateMatch("", "")));
    }

    /** The texts the enrollment's error dialogs take from ErrorMessages, through the app's graph. */
    @Test
    public void errorDialogsMapTheEnrollmentCodes() {
        FragmentActivity c = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ErrorMessages messages = NetworkTest.graph(c).errorMessages();
        ValidationException key = new ValidationException(1005, "key");
        assertEquals(c.getString(R.string.error_description_1005_null_pointer), messages.getDetailMessage(key));
        assertEquals(c.getString(R.string.error_title_1000_generic_base_exception), messages.getTitle(key));
        CryptoException pin = new CryptoException(3004, "pin");
        assertEquals(c.getString(R.string.error_description_3004_itan_not_valid), messages.getDetailMessage(pin));
        assertEquals(c.getString(R.string.error_title_3000_generic_validation_exception), messages.getTitle(pin));
        assertEquals(c.getString(R.string.error_title_1032_enrollment_forbidden), messages.getTitle(new ApiFailure(1032, "forbidden", null)));
        assertEquals(c.getString(R.string.error_description_1044_post_enrollment_internal_server_error),
                messages.getDetailMessage(new ApiFailure(1044, "broken", null)));
        // A server code (1–999) shows the server's own texts.
        ApiFailure server = new ApiFailure(403, "denied", new ApiError("403", "Forbidden", "more", null, null, null));
        assertEquals("more", messages.getDetailMessage(server));
        assertEquals("Forbidden", messages.getTitle(server));
        // The blank-code check (3000) has no text of its own: the generic one carries the code.
        assertTrue(messages.getDetailMessage(new ValidationException(3000, "TAN")).contains("3000"));
    }

    /** The key store stand-in lasts as long as the process: each test starts on a device without keys. */
    @After
    public void removeKeys() throws Exception {
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        for (String alias : Collections.list(store.aliases())) {
            store.deleteEntry(alias);
        }
    }

    /**
     * With fingerprint hardware and the code and PIN steps done, the activity moves from the PIN step to
     * the biometric one; a tap on its icon asks for the prompt's key, which stops at hidden names (2001).
     */
    static BiometricEnrollmentStepFragment biometricStepPastItsKeyError(Application app) throws Exception {
        fingerprintHardware(app);
        EnrollmentStatus status = ((SmartSignApplication) app).getAppComponent().getEnrollmentStatus();
        status.signatureData = "123456"; // as SignatureCallback and SecretKeyCallback leave them
        status.pinData = "pin";
        EnrollementActivity activity = Robolectric.buildActivity(EnrollementActivity.class, new Intent(app, EnrollementActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((PinEnrollmentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerFL)).goToNextStep();
        shadowOf(Looper.getMainLooper()).idle();
        BiometricEnrollmentStepFragment bio = (BiometricEnrollmentStepFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerFL);
        activity.findViewById(R.id.touchIdIV).performClick();
        String keyStoreError = activity.getString(R.string.error_description_2001_keystore_exception);
        NetworkTest.await(() -> AppStartTest.shown(activity).contains(keyStoreError) ? true : null);
        return bio;
    }

    /** Fingerprint hardware with one fingerprint enrolled. */
    static void fingerprintHardware(Application app) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprint = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprint.setIsHardwareDetected(true);
        fingerprint.setDefaultFingerprints(1);
    }

    private static int pinError(Runnable check) {
        try {
            check.run();
            fail("accepted");
        } catch (ApiException2 e) {
            return e.errorCode;
        }
        return 0;
    }
}
