package mobile.santander.de.smartsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicReference;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiError;
import mobile.santander.de.smartsign.presentation.SmartSignApplication;
import mobile.santander.de.smartsign.presentation.view.enrollement.EnrollementActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActivityModule;
import unnamed.ApiException2;
import unnamed.AppComponent2;
import unnamed.ApiFailure;
import unnamed.AsyncUseCase;
import unnamed.CryptoException;
import unnamed.EnrollmentState;
import unnamed.EnrollmentStepOneFragment;
import unnamed.ErrorMessages;
import unnamed.PinEnrollmentFragment;
import unnamed.PinValidator;
import unnamed.PublicKeyProvider;
import unnamed.ValidationException;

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

        // No biometrics here: three cards, and the first step holds the code field with Next off.
        assertEquals(3, activity.pager.getAdapter().getCount());
        EnrollmentStepOneFragment stepOne = (EnrollmentStepOneFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerFL);
        TextView next = activity.findViewById(R.id.nextTV);
        assertFalse(next.isEnabled());
        ((TextView) activity.findViewById(R.id.customerSignatureET)).setText("123456");
        assertTrue(next.isEnabled());

        next.performClick();
        EnrollmentState state = stepOne.presenter;
        assertEquals("123456", state.signature);
        // The step's own callback gets the key's result; record it on the way through.
        PublicKeyProvider keys = state.enrollmentUseCase;
        AsyncUseCase.Callback stepCallback = keys.callback;
        AtomicReference<ApiException2> keyError = new AtomicReference<>();
        keys.callback = new AsyncUseCase.Callback() {
            @Override public void onSuccess(Object key) { stepCallback.onSuccess(key); }
            @Override public void onError(ApiException2 e) { keyError.set(e); stepCallback.onError(e); }
        };
        assertEquals(1005, NetworkTest.await(keyError::get).errorCode);
        // Loading is off and the error's notice shows.
        assertFalse("loading still shown after the key error", activity.active);
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder screen = new StringBuilder();
        AppStartTest.texts(activity.getWindow().getDecorView(), screen);
        assertTrue(screen.toString(), screen.toString().contains(activity.getString(R.string.error_description_1005_null_pointer)));

        // The step's success path moves on with goBack: the PIN step, whose hidden pattern refuses "12".
        stepOne.goBack();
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

    /** The PIN pattern is hidden, so every non-empty PIN fails it (3004) before the confirmation is compared. */
    @Test
    public void pinRules() {
        assertEquals(3004, pinError(() -> PinValidator.Companion.validatePin("12")));
        assertEquals(3003, pinError(() -> PinValidator.Companion.validatePin("")));
        assertEquals(3004, pinError(() -> PinValidator.Companion.validatePair("123456", "654321")));
        // The password confirmation compares first: a mismatch is 3008, an empty field 3007.
        assertEquals(3008, pinError(() -> PinValidator.Companion.validateMatch("secret1", "secret2")));
        assertEquals(3007, pinError(() -> PinValidator.Companion.validateMatch("", "")));
    }

    /** The texts the enrollment's error dialogs take from ErrorMessages, through the app's graph. */
    @Test
    public void errorDialogsMapTheEnrollmentCodes() {
        FragmentActivity c = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppComponent2.Builder builder = AppComponent2.builder();
        builder.dependencies = ((SmartSignApplication) c.getApplication()).getAppComponent();
        builder.activityModule = new ActivityModule(c);
        ErrorMessages messages = ((AppComponent2) builder.build()).errorMessages();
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
