/*
 * Dialog button listener that, on click, tells the enrollment presenter's view that the dialog was
 * dismissed; the view is looked up at click time.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener implements AlertDialogs.SingleButtonListener {
    public final EnrollmentPresenter owner;

    public DialogDismissListener(EnrollmentPresenter enrollmentPresenter) {
        this.owner = enrollmentPresenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface) {
        this.owner.getView().onDialogDismissed();
    }
}
