/*
 * Replaces the click handlers of an AlertDialog's three buttons with plain View listeners once the
 * dialog is on screen, and each listener calls a ThreeButtonListener method with the dialog. The
 * buttons exist only after show, which is why this runs as an OnShowListener. The replaced
 * handlers are the ones that would close the dialog, so a click no longer dismisses it by itself
 * and the listener decides what happens.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import java.util.Objects;

public final class ButtonsOnShowListener implements DialogInterface.OnShowListener {
    public final DialogHost.ThreeButtonListener $listener;

    public ButtonsOnShowListener(DialogHost.ThreeButtonListener threeButtonListener) {
        this.$listener = threeButtonListener;
    }

    @Override
    public final void onShow(DialogInterface n) {
        // A null dialog fails here with a NullPointerException before the cast, and a dialog that
        // is not an AlertDialog still fails at the cast.
        Objects.requireNonNull(n, Strings2.stringResources.get(4074));
        AlertDialog dialog = (AlertDialog) n;
        Button buttonBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button buttonBtn2 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        Button buttonBtn3 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        buttonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                $listener.onNeutral(n);
            }
        }
        );
        buttonBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                $listener.onPositive(n);
            }
        }
        );
        buttonBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                $listener.onNegative(n);
            }
        }
        );
    }
}
