package unnamed;

import android.content.DialogInterface;

/**
 * The button of the third-party keyboard warning: runs the action that opens the keyboard picker.
 */
public final class KeyboardPickerAction implements DialogHost.SingleButtonListener {
    public final Thunk action;

    public KeyboardPickerAction(Thunk action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        action.invoke();
    }
}
