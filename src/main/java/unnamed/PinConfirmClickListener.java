/*
 * Reads the text typed into the PIN dialog when its positive button is pressed and hands it, with
 * the dialog, to InputListener.onInput. The inflated layout must be a ViewGroup whose first child
 * is a TextInputLayout, otherwise a cast fails. This listener never dismisses the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class PinConfirmClickListener implements DialogInterface.OnClickListener {
    public final View $view;
    public final DialogHost.InputListener $listener;

    public PinConfirmClickListener(View view, String str, String str2, String str3, DialogHost.InputListener inputListener, String str4) {
        this.$view = view;
        this.$listener = inputListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        View obj = this.$view;
        Objects.requireNonNull(obj, Strings2.stringResources.get(4038));
        View childAt = ((ViewGroup) obj).getChildAt(0);
        Objects.requireNonNull(childAt, Strings2.stringResources.get(4039));
        EditText editText = ((TextInputLayout) childAt).getEditText();
        // With no EditText in the layout, String.valueOf receives a null Editable and returns the
        // four-letter text "null", which onInput then receives.
        String string = String.valueOf(editText != null ? editText.getText() : null);
        this.$listener.onInput(dialogInterface, string);
    }
}
