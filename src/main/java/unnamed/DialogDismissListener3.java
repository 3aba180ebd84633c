/*
 * Two-button dialog listener for enrollment: the negative button wipes the in-progress enrollment
 * data from the shared status and tells the view to cancel, and the positive button only dismisses
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener3 implements DialogHost.TwoButtonListener {
    public final EnrollmentState dialogOwner;

    public DialogDismissListener3(EnrollmentState enrollmentState) {
        this.dialogOwner = enrollmentState;
    }

    @Override
    public void onNegative(DialogInterface dialogInterface) {
        // Fields are cleared before onCancel, so anything reading the status after cancellation
        // finds none of the abandoned ids, codes, nonce or session data.
        EnrollmentStatus enrollmentStatus = this.dialogOwner.status;
        enrollmentStatus.enrollmentId = null;
        enrollmentStatus.enrollmentCode = null;
        enrollmentStatus.activationCode = null;
        enrollmentStatus.activationNounce = null;
        enrollmentStatus.sessionInformation = null;
        enrollmentStatus.l2KeyId = null;
        enrollmentStatus.l3KeyId = null;
        this.dialogOwner.view.onCancel();
    }

    @Override
    public void onPositive(DialogInterface dialogInterface) {
        // A null dialog is ignored.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
