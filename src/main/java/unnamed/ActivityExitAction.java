package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Lambda;

import mobile.santander.de.smartsign.presentation.base.BaseActivity;

/**
 * The button of the root dialog that keeps the app open. With the checkbox ticked the dialog is
 * not shown again.
 */
public final class ActivityExitAction extends Lambda implements ParamFunction {
    public final BaseActivity activity;

    public ActivityExitAction(BaseActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        if ((Boolean) value) {
            SharedPreferences.Editor editor = activity.prefs.preferences.edit();
            editor.putBoolean(z.StringTable.lookup(2733), false);
            editor.commit();
        }
        return UnitResult.INSTANCE;
    }
}
