/*
 * Forwards a click on the positive button of showConfirmation's dialog to the TwoButtonListener
 * together with the dialog. The strings given to the constructor and the button index are unused.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final DialogHost.TwoButtonListener $listener;

    public ConfirmClickListener(String str, String str2, String str3, DialogHost.TwoButtonListener twoButtonListener, String str4) {
        this.$listener = twoButtonListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.$listener.onNegative(dialogInterface);
    }
}
