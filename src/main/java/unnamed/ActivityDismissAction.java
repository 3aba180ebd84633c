/*
 * Turns a Boolean into app exit for the given activity. When the Boolean is true, it first stores
 * false under a preferences key through the activity's session store. It then calls exitApp in
 * both cases.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import android.content.SharedPreferences;

import java.util.Objects;

import mobile.santander.de.smartsign.presentation.base.BaseActivity;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class ActivityDismissAction extends Lambda implements ParamFunction {

		public final BaseActivity activity;

		public ActivityDismissAction(BaseActivity activity) {
			super(1);
			this.activity = activity;
		}

		@Override
		public Object invoke(Object value) {
			boolean dismiss = (Boolean) value;
			BaseActivity activity = this.activity;
			Objects.requireNonNull(activity);
			Logger3 logger = LogUtils.logger;
			if (dismiss) {
				SessionStore prefs = activity.prefs;
				// A missing session store is rejected before anything is written, so the app does
				// not exit on this path.
				if (prefs == null) {
					NullChecks.throwCustomError(Res.strings.get(394));
					throw null;
				}

				SharedPreferences.Editor editor = prefs.preferences.edit();
				editor.putBoolean(Res.strings.get(2733), false);
				// commit writes synchronously, so the false flag is stored before exitApp runs.
				editor.commit();
			}

			activity.exitApp();
			// invoke never returns a value: if exitApp returns, throw null raises a
			// NullPointerException.
			throw null;
		}
}
