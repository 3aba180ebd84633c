/*
 * Three-button dialog listener bound to a BaseActivity. The negative button opens the stored
 * message as a URL through openUrl when it is non-empty. The neutral button dismisses the dialog
 * and, when dismissible is set, exits the app. The positive button does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Objects;

import mobile.santander.de.smartsign.presentation.base.BaseActivity;

public final class ConfirmDialogListener implements DialogHost.ThreeButtonListener {
   public final BaseActivity activity;
   public final boolean dismissible;
   public final String message;

   public ConfirmDialogListener(BaseActivity activity, boolean dismissible, String message) {
      this.activity = activity;
      this.dismissible = dismissible;
      this.message = message;
   }

   @Override
   public void onNegative(DialogInterface dialog) {
      String message = this.message;
      boolean empty;
      // A null or zero-length message counts as empty, and then nothing is opened.
      if (message != null && message.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         BaseActivity activity = this.activity;
         String link = this.message;
         Objects.requireNonNull(activity);
         NullChecks.checkParameterNotNull(link, Strings2.INSTANCE.getResString(2656));
         IntentUtilsKt.openUrl(activity, link, false, 2);
      }

   }

   @Override
   public void onNeutral(DialogInterface dialog) {
      // The dialog is dismissed whether or not dismissible is set, before any exit.
      if (dialog != null) {
         dialog.dismiss();
      }

      if (this.dismissible) {
         this.activity.exitApp();
         throw null;
      }

   }

   @Override
   public void onPositive(DialogInterface dialog) {
   }
}
