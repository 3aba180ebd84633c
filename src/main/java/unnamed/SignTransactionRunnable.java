/*
 * When run, hands a sign-transaction response to the use case's success callback. The response is
 * checked for null first, so a null response fails before the callback is reached.
 */
package unnamed;

import mobile.santander.de.smartsign.domain.entities.ResponseSignTransaction;

public final class SignTransactionRunnable implements Runnable {
   public final SignTransactionUseCase useCase;
   public final ResponseSignTransaction response;

   public SignTransactionRunnable(SignTransactionUseCase useCase, ResponseSignTransaction response) {
      this.useCase = useCase;
      this.response = response;
   }

   @Override
   public final void run() {
      AsyncUseCase.Callback callback = this.useCase.getCallback();
      ResponseSignTransaction response = this.response;
      NullChecks.checkNotNull(response);
      callback.onSuccess(response);
   }
}
