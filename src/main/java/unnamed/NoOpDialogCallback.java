/*
 * Dialog button listener that ignores the click, for dialogs that need no follow-up.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpDialogCallback implements DialogHost.SingleButtonListener {
    @Override
    public void onClick(DialogInterface dialogInterface) {
    }
}
