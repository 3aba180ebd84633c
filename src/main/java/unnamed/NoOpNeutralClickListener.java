/*
 * Stateless click listener that does nothing, shared through INSTANCE and set on the neutral
 * button before real handlers are attached.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpNeutralClickListener implements DialogInterface.OnClickListener {
    public static final NoOpNeutralClickListener INSTANCE = new NoOpNeutralClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
