/*
 * Handles the outcome of a biometric prompt for the enrollment presenter reached through
 * owner.owner. On success it asks the user to confirm a custom PIN and gives CustomPinDialogAction
 * the private key, public key and alias. A failure or error closes the screen. Fatal errors show
 * the prompt's own error text, and codes 7 and 9 show a too-many-attempts message.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import androidx.biometric.BiometricPrompt;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;

import mobile.santander.de.smartsign.R;

public final class BiometricAuthCallback3 extends BiometricAuthenticator.AuthCallback {
   public final BiometricSignCallback2 owner;
   public final KeyPair keyPair;

   @Override
   public void onFailed() {
      Logger logger = Logging.logger;
      this.owner.owner.getNavigator().closeScreen();
   }

   @Override
   public void onError(int errorCode, CharSequence errString, boolean fatal) {
      Logger logger = Logging.logger;
      if (fatal) {
         DialogHost.DialogDefaults.showTextWithDefaults(this.owner.owner.eventLogger, errString.toString(), null, null, 0, 0, null, 62, null);
      } else if (errorCode == 7 || errorCode == 9) {
         // lockout after too many failed attempts
         DialogHost.DialogDefaults.showWithDefaults(this.owner.owner.eventLogger, R.string.error_description_1024_l3_key_too_many_bad_attempts, 0, null, 0, 0, null, 62, null);
      }

      // Processing is cleared for every error, fatal or not, before the screen closes.
      EnrollmentPresenter.setProcessing(this.owner.owner, false);
      this.owner.owner.getNavigator().closeScreen();
   }

   @Override
   public void onSucceeded(BiometricPrompt.AuthenticationResult result) {
      BiometricSignCallback2 owner = this.owner;
      EnrollmentPresenter presenter = owner.owner;
      // The private key comes from the enclosing sign callback; only the public half is taken from
      // keyPair.
      PrivateKey privateKey = owner.privateKey;
      PublicKey publicKey = this.keyPair.getPublic();
      Intrinsics.checkNotNullExpressionValue(publicKey, Res.strings.get(4271));
      String alias = this.owner.alias;
      Intrinsics.checkNotNullParameter(privateKey, Res.strings.get(4272));
      Intrinsics.checkNotNullParameter(alias, Res.strings.get(4273));
      presenter.eventLogger.showConfirmDialog(R.string.dialog_custom_pin_title, R.string.dialog_custom_pin_message,
            R.string.dialog_custom_pin_cancel, R.string.dialog_custom_pin_accept, new CustomPinDialogAction(presenter, privateKey, publicKey, alias));
   }

   public BiometricAuthCallback3(BiometricSignCallback2 owner, KeyPair keyPair) {
      super();
      this.owner = owner;
      this.keyPair = keyPair;
   }

   @Override
   public void onCancelled() {
      // Cancellation changes neither the screen nor the processing state.
      Logger logger = Logging.logger;
   }
}
