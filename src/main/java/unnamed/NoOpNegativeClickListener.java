/*
 * Stateless click listener that does nothing, shared through INSTANCE and set on the negative
 * button before real handlers are attached.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpNegativeClickListener implements DialogInterface.OnClickListener {
    public static final NoOpNegativeClickListener INSTANCE = new NoOpNegativeClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
