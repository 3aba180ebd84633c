/*
 * Button listener that dismisses the dialog when one is passed and then always runs the stored
 * callback.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogHost.SingleButtonListener {
    public final Thunk callback;

    public DialogDismissListener2(Thunk callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        this.callback.invoke();
    }
}
