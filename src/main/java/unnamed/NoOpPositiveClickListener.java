/*
 * Stateless click listener that does nothing, shared through INSTANCE and set on the positive
 * button before real handlers are attached.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpPositiveClickListener implements DialogInterface.OnClickListener {
    public static final NoOpPositiveClickListener INSTANCE = new NoOpPositiveClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
