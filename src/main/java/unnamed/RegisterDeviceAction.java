/*
 * Zero-argument Kotlin lambda that captures an ErrorDialogHandler with dialogs, settings and a
 * completion thunk. Nothing is shown at construction; each invoke shows the dialog again with the
 * same captured values.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import mobile.santander.de.smartsign.utils.SessionStore;

public final class RegisterDeviceAction extends Lambda implements Thunk {
   /**
    * Arity 0 matches the no-argument invoke.
    */
   public RegisterDeviceAction(ErrorDialogHandler owner, DialogHost dialogs, SessionStore settings, Thunk onDone) {
      super(0);
      this.owner = owner;
      this.dialogs = dialogs;
      this.settings = settings;
      this.onDone = onDone;
   }

   /**
    * Shows the too-many-attempts dialog through ErrorDialogHandler with the stored dialogs,
    * settings and onDone, then returns UnitResult.INSTANCE.
    */
   @Override
   public Object invoke() {
      ErrorDialogHandler.ErrorDialogUtils.showTooManyBadAttemptsError(this.owner, this.dialogs, this.settings, this.onDone);
      return UnitResult.INSTANCE;
   }

   public final ErrorDialogHandler owner;
   public final DialogHost dialogs;
   public final SessionStore settings;
   public final Thunk onDone;
}
