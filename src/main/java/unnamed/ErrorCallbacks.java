package unnamed;

import android.content.DialogInterface;

/**
 * Two-button error dialog whose buttons run the two given actions, first and second in button
 * order.
 */
public final class ErrorCallbacks implements DialogHost.TwoButtonListener {
    public final Thunk first;
    public final Thunk second;

    public ErrorCallbacks(Thunk first, Thunk second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
        first.invoke();
    }

    @Override
    public void onNegative(DialogInterface dialog) {
        second.invoke();
    }
}
