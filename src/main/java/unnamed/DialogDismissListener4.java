/*
 * Dialog button listener that dismisses the dialog, if one is passed, and then starts enrollment
 * on the BiometricEnrollment given at construction.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener4 implements DialogHost.SingleButtonListener {
   @Override
   public void onClick(DialogInterface dialog) {
      if (dialog != null) {
         dialog.dismiss();
      }

      // Enrollment starts even when the dialog is null.
      this.enrollment.startEnrollment();
   }

   public final BiometricEnrollment enrollment;

   public DialogDismissListener4(BiometricEnrollment enrollment) {
      this.enrollment = enrollment;
   }
}
