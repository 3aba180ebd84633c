/*
 * Runnable that delivers one delete-transaction response to the owner's success callback. run
 * throws an uninitialized-property exception when the owner's callback was never set, and the null
 * check fails before onSuccess when the stored response is null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import mobile.santander.de.smartsign.domain.entities.ResponseDeleteTransaction;

public final class DeleteResultNotifier implements Runnable {
   public final Analytics owner;
   public final ResponseDeleteTransaction response;

   public DeleteResultNotifier(Analytics owner, ResponseDeleteTransaction response) {
      this.owner = owner;
      this.response = response;
   }

   @Override
   public final void run() {
      AsyncUseCase.Callback callback = this.owner.callback;
      if (callback == null) {
         Intrinsics.throwUninitializedPropertyAccessException(z.f.a(3888));
         throw null;
      }

      ResponseDeleteTransaction response = this.response;
      Intrinsics.checkNotNull(response);
      callback.onSuccess(response);
   }
}
