/*
 * Runnable that passes one update-token response to the owning AccountTask's success callback. run
 * throws an uninitialized-property exception when that callback was never set, and fails the null
 * check on a null response.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import mobile.santander.de.smartsign.domain.entities.ResponseUpdateToken;

public final class UpdateTokenResultNotifier implements Runnable {
   public final AccountTask owner;
   public final ResponseUpdateToken response;

   public UpdateTokenResultNotifier(AccountTask owner, ResponseUpdateToken response) {
      this.owner = owner;
      this.response = response;
   }

   @Override
   public final void run() {
      AsyncUseCase.Callback callback = this.owner.callback;
      if (callback == null) {
         Intrinsics.throwUninitializedPropertyAccessException(z.f.a(1969));
         throw null;
      }

      ResponseUpdateToken response = this.response;
      Intrinsics.checkNotNull(response);
      callback.onSuccess(response);
   }
}
