/*
 * Handles the negative button of the PIN input dialog by forwarding the dialog to the
 * InputListener and then dismissing it. The inflated view, the four strings and the button index
 * go unused.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public final class PinCancelClickListener implements DialogInterface.OnClickListener {
    public final DialogHost.InputListener $listener;

    public PinCancelClickListener(View view, String str, String str2, String str3, DialogHost.InputListener inputListener, String str4) {
        this.$listener = inputListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.$listener.onPositive(dialogInterface);
        dialogInterface.dismiss();
    }
}
