/*
 * Base class for signed-out screens: it shows a new LoginFragment in mainContainer and opens an
 * external URL. It leaves showOverview empty, so an overview request does nothing here.
 */
package mobile.santander.de.smartsign.presentation.base;

import mobile.santander.de.smartsign.R;

import unnamed.FragmentNavigator;
import unnamed.IntentUtilsKt;
import unnamed.LoggedOutNavigation;
import unnamed.LoginFragment;

import strings.StringTable;

public abstract class BaseActivityLoggedOut extends BaseActivityMenu implements LoggedOutNavigation {

    @Override
    public void showLogin() {
        // A new LoginFragment is built on every call, unlike the lazily held screens of the
        // signed-in base.
        final LoginFragment loginFragment = new LoginFragment();

        FragmentNavigator.Companion.replaceFragmentWithAnimation(loginFragment, this.getSupportFragmentManager(), R.id.mainContainer, StringTable.get(3));
    }

    /**
     * The body is empty, so a call from shared navigation code has no effect while signed out.
     */
    @Override
    public void showOverview() {
    }

    @Override
    public void openExternalPage() {
        IntentUtilsKt.openUrl(this, StringTable.get(2), false, 2);
    }

}
