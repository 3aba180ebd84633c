/*
 * Reacts to the outcome of a biometric prompt on behalf of a login presenter reached through
 * owner.owner. Success signs the pending operation and starts login. A hard failure rechecks the
 * session and then ends loading. An error only shows its text when the prompt asks for it.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import androidx.biometric.BiometricPrompt;

public final class BiometricCallback extends BiometricAuthenticator.AuthCallback {
   public final BiometricSignCallback owner;

   public BiometricCallback(BiometricSignCallback owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void onError(int errorCode, CharSequence errString, boolean shouldShowError) {
      errString.toString();
      Logger3 logger = LogUtils.logger;
      // errString is shown as a dialog only when shouldShowError is set; otherwise the error
      // passes without any visible effect.
      if (shouldShowError) {
         DialogHost.DialogDefaults.showTextWithDefaults(this.owner.owner.dialogs, errString.toString(), null, null, 0, 0, null, 62, null);
      }

   }

   @Override
   public void onSucceeded(BiometricPrompt.AuthenticationResult result) {
      result.toString();
      Logger3 logger = LogUtils.logger;

      // Dismisses the prompt, signs operationId and starts login. An ApiException2 from any of
      // these clears the loading state and goes to the presenter's error handling.
      try {
         this.owner.owner.getView().showLoading();
         // Signs operationId with the presenter's signature value; startLogin receives the result
         // together with signatureData, the same operationId and the secret backup read from
         // settings.
         String signature = this.owner.owner.encryptor.signWith(this.owner.operationId, this.owner.owner.signature);
         LoginPresenter.startLogin(this.owner.owner, this.owner.signatureData, signature, this.owner.operationId, this.owner.owner.settings.readSecretBackup());
      } catch (ApiException2 httpError) {
         ActivityHost.LoadableDefaults.setLoading(this.owner.owner.getView(), false, 1, null);
         LoginPresenter.handleLoginError(this.owner.owner, httpError);
      }

   }

   @Override
   public void onFailed() {
      LoginPresenter presenter = this.owner.owner;

      // ends the loading state once the session has been checked again
      final class RefreshViewAction extends Lambda implements Thunk {
         @Override
         public Object invoke() {
            ActivityHost.LoadableDefaults.setLoading(BiometricCallback.this.owner.owner.getView(), false, 1, null);
            return UnitResult.INSTANCE;
         }

         public RefreshViewAction() {
            super(0);
         }
      }

      // The session check receives the presenter's collaborators and RefreshViewAction, which
      // clears the loading state, so loading stays on until that action runs.
      presenter.runWithSession(presenter.dialogs, presenter.settings, presenter.navigator, presenter.encryptor, presenter.accountRepository, presenter.taskRunner, new RefreshViewAction());
   }

   @Override
   public void onCancelled() {
      Logger3 logger = LogUtils.logger;
   }
}
