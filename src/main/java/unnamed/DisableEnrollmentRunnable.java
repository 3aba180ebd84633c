/*
 * Passes a disable-enrollment response to the owning action's callback as the success result when
 * the runnable is run.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import mobile.santander.de.smartsign.domain.entities.ResponseDisableEnrollment;

public final class DisableEnrollmentRunnable implements Runnable {
   public final DisableEnrollmentAction action;
   public final ResponseDisableEnrollment result;

   @Override
   public final void run() {
      AsyncUseCase.Callback callback = this.action.callback;
      // If the action's callback has not been set, an uninitialised-property error is raised and
      // the run ends there. The throw null only marks that path as never returning.
      if (callback == null) {
         Intrinsics.throwUninitializedPropertyAccessException(Strings.INSTANCE.get(4321));
         throw null;
      }
      ResponseDisableEnrollment result = this.result;
      // The stored result must not be null. A null response fails here, before onSuccess is
      // called.
      Intrinsics.checkNotNull(result);
      callback.onSuccess(result);
   }

   public DisableEnrollmentRunnable(DisableEnrollmentAction action, ResponseDisableEnrollment result) {
      this.action = action;
      this.result = result;
   }
}
