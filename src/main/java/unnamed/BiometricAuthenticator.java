/*
 * Wraps androidx BiometricPrompt. getAvailability reports whether fingerprint hardware and
 * enrolled fingerprints exist, and the static authenticate builds a prompt on the held context and
 * runs it. Results reach the caller's AuthCallback through a BiometricPromptCallback, dispatched
 * on the injected resultHandler executor. CryptoProvider lets callers hand over a CryptoObject
 * together with a callback.
 */
package unnamed;

import android.content.Context;

import androidx.biometric.BiometricPrompt;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.utils.SessionStore;

@SuppressWarnings("WeakerAccess")
public final class BiometricAuthenticator {

  public final Context context;
  public final SessionStore prefs;
  public final TaskExecutor resultHandler;

  public interface CryptoProvider {
    void provideCrypto(BiometricPrompt.CryptoObject crypto, AuthCallback callback);
  }

  public static abstract class AuthCallback {
    public AuthCallback() { }

    public abstract void onCancelled();
    public abstract void onError(int errCode, CharSequence errString, boolean shouldShowAlert);
    public abstract void onFailed();
    public abstract void onSucceeded(BiometricPrompt.AuthenticationResult result);
  }

  @Inject
  public BiometricAuthenticator(
      Context context,
      TaskExecutor resultHandler,
      SessionStore prefs
  ) {
    NullChecks.checkParameterNotNull(context, z.f.a(1552));
    NullChecks.checkParameterNotNull(resultHandler, z.f.a(1553));
    NullChecks.checkParameterNotNull(prefs, z.f.a(1554));
    this.context = context;
    this.resultHandler = resultHandler;
    this.prefs = prefs;
  }

  /**
   * Returns 3 when no fingerprint hardware is detected, 2 when hardware exists but nothing is
   * enrolled, and 1 when both checks pass; hardware is checked first, so a device without it never
   * reports 2.
   */
  public final int getAvailability() {
    FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);
    NullChecks.checkNotNullFormatted(manager, z.f.a(1559));
    return !manager.isHardwareDetected() ? 3 : (!manager.hasEnrolledFingerprints() ? 2 : 1);
  }

  /**
   * Bits of flags select defaults for optional arguments: bit 8 drops message, bit 16 drops crypto
   * and bit 32 forces errorAlert to true; e.g. flags 40 clears the description and turns on the
   * alert.
   */
  public static void authenticate(BiometricAuthenticator presenter, String headline, String subline, String negativeButton, String message, BiometricPrompt.CryptoObject crypto, boolean errorAlert, AuthCallback callback, int flags) {
    if ((flags & 8) != 0) {
      message = (String) null;
    }
    if ((flags & 16) != 0) {
      crypto = (BiometricPrompt.CryptoObject) null;
    }
    if ((flags & 32) != 0) {
      errorAlert = true;
    }
    Objects.requireNonNull(presenter);
    NullChecks.checkParameterNotNull(headline, z.f.a(1555));
    NullChecks.checkParameterNotNull(negativeButton, z.f.a(1556));
    Context activity = presenter.context;
    // The prompt needs a FragmentActivity; any other Context goes straight to onError with code 2,
    // the generic error text and the alert flag set.
    if (activity instanceof FragmentActivity) {
      BiometricPrompt prompt2 = new BiometricPrompt((FragmentActivity) activity, presenter.resultHandler, new BiometricPromptCallback(presenter, callback, errorAlert));
      BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder().setTitle(headline).setNegativeButtonText(negativeButton);
      NullChecks.checkNotNullFormatted(builder, z.f.a(1558));
      // Without a message the prompt has only a title and a negative button.
      if (message != null) {
        builder.setDescription(message);
      }
      BiometricPrompt.PromptInfo prompt = builder.build();
      // With a CryptoObject the authentication is bound to it; otherwise a plain prompt runs.
      if (crypto != null) {
        prompt2.authenticate(prompt, crypto);
      } else {
        prompt2.authenticate(prompt);
      }
      return;
    }
    Logger3 logger = LogUtils.logger;
    String errmsg = activity.getString(R.string.error_description_0_generic);
    NullChecks.checkNotNullFormatted(errmsg, z.f.a(1557));
    callback.onError(2, errmsg, true);
  }

}
