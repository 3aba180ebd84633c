/*
 * Reacts to a language picked in the settings spinner. It reads the language at the chosen
 * position from the presenter. When that language differs from the one loaded from the session
 * preferences, it saves the new language code and asks the presenter's dialog host for a
 * confirmation dialog whose action is built from the presenter. Picking the stored language again
 * changes nothing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Objects;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {

   public final SettingsFragment fragment;

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int newPosition, long id) {
	  SettingsFragment settingsFragment = this.fragment;
	  EnrollmentPresenter viewModel = settingsFragment.requireViewModel();

	  // newPosition indexes the presenter's languages array directly, so spinner entries must be
	  // in the same order. A position past the end of the array throws
	  // ArrayIndexOutOfBoundsException.
	  LocaleManager.Language language = viewModel.languages[newPosition];
	  LocaleManager localeManager = viewModel.localeManager;
	  Objects.requireNonNull(localeManager);

	  String parameterName = Strings2.resources.get(7109);
	  NullChecks.checkParameterNotNull(language, parameterName);
	  boolean languageChanged = localeManager.preferences.loadMode() != language;
	  if (!languageChanged) {
		 language.toString();
		 Logger3 logger = LogUtils.logger;
	  } else {
		 SessionStore store = localeManager.preferences;
		 Objects.requireNonNull(store);
		 NullChecks.checkParameterNotNull(language, parameterName);
		 SharedPreferences.Editor editor = store.preferences.edit();
		 String code = language.code;
		 editor.putString(Strings2.resources.get(7110), code);
		 // commit writes synchronously, so the new code is already stored when the dialog appears.
		 editor.commit();
	  }

	  if (languageChanged) {
		 DialogHost dialogsManager = viewModel.dialogHost;
		 dialogsManager.showConfirmationRes(R.string.settings_change_language_title,
				 R.string.settings_change_language_message,
				 R.string.settings_change_language_negative_action,
				 R.string.settings_change_language_positive_action, new LanguageChangeAction(viewModel));
	  }

   }

   public LanguageSpinnerListener(SettingsFragment fragment, ArrayList items) {
	  this.fragment = fragment;
   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
   }
}
