/*
 * Bridges the positive button of showAcknowledgeDialog's dialog to a single-button callback that
 * receives the dialog. Both constructor strings and the button index are unused.
 */
package unnamed;

import android.content.DialogInterface;

public final class AcknowledgeOkClickListener implements DialogInterface.OnClickListener {
    public final DialogHost.SingleButtonListener $listener;

    public AcknowledgeOkClickListener(String str, String str2, DialogHost.SingleButtonListener singleButtonListener) {
        this.$listener = singleButtonListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.$listener.onClick(dialogInterface);
    }
}
