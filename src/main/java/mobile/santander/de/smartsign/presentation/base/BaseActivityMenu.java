/*
 * Menu actions shared by the signed-in and signed-out bases: restarting at splash, settings,
 * external terms, privacy and help pages, notifications, and back handling. A back press first
 * tries to pop the fragment back stack. It falls back to the default activity behaviour only when
 * nothing was popped, so goBack and the system back key act the same.
 */
package mobile.santander.de.smartsign.presentation.base;

import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.presentation.view.splash.SplashActivity;

import unnamed.FlowActions;
import unnamed.FragmentNavigator;
import unnamed.IntentUtilsKt;
import unnamed.NullChecks;
import unnamed.PrivateKeyFetchTask;
import unnamed.SettingsFragment;
import unnamed.SettingsRepository;

import strings.StringTable;

public abstract class BaseActivityMenu extends BaseActivity implements FlowActions {

    @Inject
    public SettingsRepository settingsStore;

    @Inject
    public PrivateKeyFetchTask sessionManager;


    @Override
    public void returnToSplash() {
        // The splash restart comes first, then finish removes this activity from the task so back
        // cannot return to it.
        SplashActivity.navigator.restart(this);
        finish();
    }

    /** Open app settings **/
    @Override
    public void openSettings() {
        // A new SettingsFragment is made on each call and slid in over whatever getMainFragment
        // returns.
        final SettingsFragment settingsFragment = new SettingsFragment();

        FragmentNavigator.Companion.replaceWithSlideTransition(this.getMainFragment(), settingsFragment, this.getSupportFragmentManager(), R.id.mainContainer, StringTable.get(7787));
    }

    @Override
    public void openTerms() {
        // Terms, privacy and help each open their own StringTable URL through the same openUrl
        // call.
        IntentUtilsKt.openUrl(this, StringTable.get(7783), false, 2);
    }

    @Override
    public void openPrivacy() {
        IntentUtilsKt.openUrl(this, StringTable.get(7784), false, 2);
    }

    @Override
    public void openHelp() {
        IntentUtilsKt.openUrl(this, StringTable.get(7785), false, 2);
    }

    /** Open app Notifications **/
    @Override
    public void openNotifications() {
        FragmentNavigator.Companion.startPackageActivity(this);
    }

    /** Go to previous screen **/
    @Override
    public void goBack() {
        // This goes through onBackPressed so the fragment back stack is checked before the
        // activity itself.
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        FragmentNavigator.Companion navigator = FragmentNavigator.Companion;
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        NullChecks.checkNotNullFormatted(supportFragmentManager, StringTable.get(7786));
        // When popBackStackIfPossible reports a pop, the press is handled. For example, with
        // settings stacked over the main fragment, the first back removes settings and the
        // activity stays. With nothing to pop, super's default runs.
        if (!navigator.popBackStackIfPossible(supportFragmentManager)) {
            super.onBackPressed();
        }
    }

}
