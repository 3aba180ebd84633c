/*
 * Reports the checkbox state when the positive button of the checkbox dialog is pressed, then
 * dismisses the dialog. The boxed isChecked value goes to $onConfirm. The view, strings and
 * initial flag are accepted but not kept, and $onCancel is stored but not called here.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

public final class CheckboxConfirmClickListener implements DialogInterface.OnClickListener {
    public final CheckBox $checkBox;
    public final ParamFunction $onConfirm;
    public final ParamFunction $onCancel;

    public CheckboxConfirmClickListener(View view, CheckBox checkBox, String str, boolean z, String str2, String str3, String str4, ParamFunction function1, String str5, ParamFunction function12) {
        this.$checkBox = checkBox;
        this.$onConfirm = function1;
        this.$onCancel = function12;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ParamFunction function1 = this.$onConfirm;
        CheckBox checkBox = this.$checkBox;
        // The value is taken when the button is pressed, so a checkbox preset to true and unticked
        // by the user yields false.
        NullChecks.checkNotNullFormatted(checkBox, Strings2.stringResources.get(3995));
        function1.invoke(Boolean.valueOf(checkBox.isChecked()));
        dialogInterface.dismiss();
    }
}
