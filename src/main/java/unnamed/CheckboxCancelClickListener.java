/*
 * Reports the checkbox state when the negative button of the checkbox dialog is pressed, then
 * dismisses the dialog. The boxed isChecked value goes to $onCancel. The view, strings and initial
 * flag are accepted but not kept, and $onConfirm is stored but not called here.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

public final class CheckboxCancelClickListener implements DialogInterface.OnClickListener {
    public final CheckBox $checkBox;
    public final ParamFunction $onConfirm;
    public final ParamFunction $onCancel;

    public CheckboxCancelClickListener(View view, CheckBox checkBox, String str, boolean z, String str2, String str3, String str4, ParamFunction function1, String str5, ParamFunction function12) {
        this.$checkBox = checkBox;
        this.$onConfirm = function1;
        this.$onCancel = function12;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ParamFunction function1 = this.$onCancel;
        CheckBox checkBox = this.$checkBox;
        // The box is read at click time, not when the dialog was built, so any toggling by the
        // user is included in the reported value.
        NullChecks.checkNotNullFormatted(checkBox, Strings2.stringResources.get(4091));
        function1.invoke(Boolean.valueOf(checkBox.isChecked()));
        dialogInterface.dismiss();
    }
}
