package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog for an expired OTP, a blocked user or an OTP that can't be confirmed, and
 * leaves the enrollment: step one can't go on with that code.
 */
public final class ErrorDialogListener implements DialogHost.SingleButtonListener {
    public final EnrollmentState state;

    public ErrorDialogListener(EnrollmentState state) {
        this.state = state;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        dialog.dismiss();
        this.state.view.onCancel();
    }
}
