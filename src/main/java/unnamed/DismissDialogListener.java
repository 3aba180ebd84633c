/*
 * Single-button listener that dismisses the clicked dialog and ignores a null dialog interface.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogHost.SingleButtonListener {
    @Override
    public void onClick(DialogInterface dialogInterface) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
