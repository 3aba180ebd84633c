package unnamed;

import mobile.santander.de.smartsign.utils.SessionStore;

public final class RegisterDeviceAction extends yo implements mg {
   public RegisterDeviceAction(ErrorDialogHandler owner, EventLogger dialogs, SessionStore settings, mg onDone) {
      super(0);
      this.owner = owner;
      this.dialogs = dialogs;
      this.settings = settings;
      this.onDone = onDone;
   }

   /**
    * Shows the too-many-attempts dialog through ErrorDialogHandler with the stored dialogs,
    * settings and onDone, then returns t90.a.
    */
   @Override
   public Object invoke() {
      ErrorDialogHandler.utils.showTooManyAttempts(this.owner, this.dialogs, this.settings, this.onDone);
      return t90.a;
   }

   public final ErrorDialogHandler owner;
   public final EventLogger dialogs;
   public final SessionStore settings;
   public final mg onDone;
}
