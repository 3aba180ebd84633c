/*
 * Handles biometric prompt outcomes for transaction signing by reaching the
 * SignTransactionPresenter through owner.owner. On success it takes the presenter's Base64
 * transaction data and the Signature from the prompt's crypto object, and has the presenter's
 * navigator sign the data with it. The result, or any error thrown on the way, is held as a
 * Result3-style outcome. That outcome is then either sent on as signed data or routed to identity
 * validation or a generic error. Errors may show a text dialog and, for code 13, open the PIN
 * dialog. A failed attempt runs the presenter's runWithSession with FinishAction.
 */
package unnamed;

import androidx.biometric.BiometricPrompt;

import java.security.Signature;

public final class BiometricAuthCallback extends BiometricAuthenticator.AuthCallback {
   public final BiometricAuthCallback2 owner;

   public BiometricAuthCallback(BiometricAuthCallback2 owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void onSucceeded(final BiometricPrompt.AuthenticationResult result) {
      Object outcome;
      // Any throwable from the three null checks or from signWith becomes a failure value. A
      // missing crypto object or signature therefore lands in the error branch below instead of
      // escaping this callback.
      try {
         Result3.Companion companion = Result3.companion;
         SignTransactionPresenter presenter = this.owner.owner;
         CryptoHelper navigator = presenter.navigator;
         String transactionDataBase64 = presenter.getTransaction().getTransactionDataBase64();
         NullChecks.checkNotNull(transactionDataBase64);
         BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
         NullChecks.checkNotNull(cryptoObject);
         Signature signature = cryptoObject.getSignature();
         NullChecks.checkNotNull(signature);
         outcome = navigator.signWith(transactionDataBase64, signature);
      } catch (Throwable error) {
         Result3.Companion companion = Result3.companion;
         outcome = ErrorHandler.createFailure(error);
      }

      Result3.Companion companion = Result3.companion;
      // On success, loading is hidden first and the signed data is then sent together with the
      // presenter's key id.
      if (!(outcome instanceof Result3.Failure)) {
         String signedData = (String) outcome;
         ActivityHost.LoadableDefaults.setLoading(this.owner.owner.getView(), false, 1, null);
         SignTransactionPresenter presenter = this.owner.owner;
         presenter.signTransaction(presenter.keyId, signedData);
      }

      Throwable error = Result3.exceptionOrNull(outcome);
      // ApiException2 errors go to identity validation as they are; any other error is replaced by
      // a new ApiException2 with code 1040 and a resource-string message.
      if (error != null) {
         if (error instanceof ApiException2) {
            this.owner.owner.validateIdentity((ApiException2) error);
         } else {
            this.owner.owner.showError(new ApiException2(1040, Strings2.INSTANCE.getResString(2115)));
         }
      }
   }

   @Override
   public void onError(int errorCode, CharSequence errorMessage, boolean showDialog) {
      errorMessage.toString();
      Logger3 logger = LogUtils.logger;
      // The text dialog depends only on showDialog, so code 13 can both show it and then open the
      // PIN dialog.
      if (showDialog) {
         DialogHost.DialogDefaults.showTextWithDefaults(this.owner.owner.dialogHelper, errorMessage.toString(), (String)null, (SnackbarStyle)null, 0, 0, (Thunk)null, 62, (Object)null);
      }

      if (errorCode == 13) {
         this.owner.owner.showPinDialog();
      }

   }

   @Override
   public void onFailed() {
      Logger3 logger = LogUtils.logger;
      final SignTransactionPresenter presenter = this.owner.owner;
      // The presenter's collaborators are passed together with FinishAction, whose invoke does
      // nothing but return UnitResult.
      presenter.runWithSession(
         presenter.dialogHelper, presenter.userPrefs, presenter.dispatcher, presenter.navigator, presenter.tracker, presenter.asyncRunner,
         FinishAction.INSTANCE);
   }

   @Override
   public void onCancelled() {
      Logger3 logger = LogUtils.logger;
   }
}
