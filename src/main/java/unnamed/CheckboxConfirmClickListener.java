package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

/**
 * The checkbox is kept so its state is read when the button is clicked. The cancel callback is
 * stored but not called here.
 */
public final class CheckboxConfirmClickListener implements DialogInterface.OnClickListener {
    public final CheckBox $checkBox;
    public final xg $onConfirm;
    public final xg $onCancel;

    public CheckboxConfirmClickListener(View view, CheckBox checkBox, String str, boolean z, String str2, String str3, String str4, xg function1, String str5, xg function12) {
        this.$checkBox = checkBox;
        this.$onConfirm = function1;
        this.$onCancel = function12;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        xg function1 = this.$onConfirm;
        CheckBox checkBox = this.$checkBox;
        NullChecks.checkNotNullFormatted(checkBox, Strings2.stringResources.get(3995));
        // Passes the current checked state, which may differ from the initial value shown in the
        // dialog.
        function1.invoke(Boolean.valueOf(checkBox.isChecked()));
        dialogInterface.dismiss();
    }
}
