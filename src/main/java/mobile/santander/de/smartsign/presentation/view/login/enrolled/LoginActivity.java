/*
 * Shows the login fragment to a user who is already enrolled, and sends them straight to the home
 * screen while a session is still valid. setupViews builds a component for this activity from the
 * application component and fills the base-class fields and presenter4 from it. onStart and
 * onResume then read presenter4, so it must be set before the activity starts. Menu choices come
 * back through onMenuItemSelected, and the static navigator opens this screen while finishing the
 * caller.
 */
package mobile.santander.de.smartsign.presentation.view.login.enrolled;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.presentation.base.BaseActivityLoggedOut;
import mobile.santander.de.smartsign.presentation.view.forgotpassword.ForgotPasswordActivity;
import mobile.santander.de.smartsign.presentation.view.main.home.MainActivity;
import mobile.santander.de.smartsign.utils.SessionStore;

import unnamed.ActivityModule;
import unnamed.AppComponent2;
import unnamed.AppComponentApi;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FragmentNavigator;
import unnamed.LoginFragment;
import unnamed.LoginNavigation;
import unnamed.LoginPresenter;
import unnamed.LoginView;
import unnamed.MenuDialogFragment;
import unnamed.NullChecks;

import strings.StringTable;

/**
 * Login screen for an enrolled user. It serves as the login fragment's navigation target and
 * handles the menu.
 */
public final class LoginActivity extends BaseActivityLoggedOut implements LoginView, LoginNavigation, MenuDialogFragment.MenuListener {

    /**
     * One shared instance lets callers write LoginActivity.navigator.launch(...); the null
     * argument only selects the public constructor, which delegates to the private one.
     */
    public static final LoginNavigator navigator = new LoginNavigator(null);
    @Inject
    public LoginPresenter presenter4;

    @Inject
    public LoginActivity() {
        super();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void setupViews() {
        // Builds a component for this activity: the application component supplies its
        // dependencies and ActivityModule wraps this activity. Every field filled below is
        // inherited from the base class except presenter4.
        AppComponent2.Builder builder = AppComponent2.builder();
        AppComponentApi componentApi = this.getAppComponent();
        // Setup stops here if the application component is unavailable, because every provider
        // used below comes from it.
        Objects.requireNonNull(componentApi);
        builder.dependencies = componentApi;
        builder.activityModule = new ActivityModule(this);
        AppComponent2 appComponent2 = (AppComponent2) builder.build();
        this.presenter = appComponent2.contextHolderProvider.get();
        this.localeManager = appComponent2.localeManager();
        this.stringProvider = appComponent2.errorMessages();
        SessionStore sessionStore = appComponent2.dependencies.getSessionStore();
        // A missing session store stops setup here instead of leaving prefs null for later reads.
        Objects.requireNonNull(sessionStore, StringTable.get(115));
        this.prefs = sessionStore;
        this.sessionManager = appComponent2.privateKeyFetchTaskProvider.get();
        this.settingsStore = appComponent2.fingerprintHelperProvider.get();
        LoginPresenter loginPresenter4 = appComponent2.loginPresenterProvider.get();
        this.presenter4 = loginPresenter4;
    }

    public void showStartFragment() {
        // Each call creates a new LoginFragment and has the navigator put it into the main
        // container.
        LoginFragment loginFragment = new LoginFragment();
        FragmentNavigator.Companion.replaceFragment(loginFragment, this.getSupportFragmentManager(), R.id.mainContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, including re-creation with a saved state, so the login fragment
        // is always set up anew.
        this.showStartFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        LoginPresenter loginPresenter4 = this.presenter4;
        // presenter4 is expected to have been set by setupViews; if it is null, the failure is
        // reported through NullChecks.
        if (loginPresenter4 == null) {
            NullChecks.throwCustomError(StringTable.get(120));
        }

        // A still valid session skips the login screen
        if (loginPresenter4.settings.isSessionValid()) {
            LoginView view = this;
            // The home navigator clears the task and finishes this activity, so the return below
            // leaves nothing more to run here.
            view.navigateToDashboard();
            return;
        }

    }

    /**
     * The presenter must be injected by the time the screen starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        LoginPresenter loginPresenter4 = this.presenter4;
        if (loginPresenter4 == null) {
            NullChecks.throwCustomError(StringTable.get(122));
        }

        Objects.requireNonNull(loginPresenter4);
    }

    @Override
    public void navigateToDashboard() {
        // navigateToDashboard and navigateToHome both open the same home screen through
        // MainActivity's navigator.
        MainActivity.navigator.launch(this);
    }

    @Override
    public void navigateToHome() {
        MainActivity.navigator.launch(this);
    }

    @Override
    public void showDialog() {
        MenuDialogFragment menuDialogFragment = new MenuDialogFragment();
        // This activity receives the menu dialog's callbacks.
        menuDialogFragment.listener = this;
        // The tag comes from the string table and names the dialog in the fragment manager.
        menuDialogFragment.show(this.getSupportFragmentManager(), StringTable.get(117));
    }

    /**
     * Menu codes: how it works 2, settings 7, doubts 3, legal 4, imprint 5; activation (1) is not
     * offered to an enrolled user.
     */
    @Override
    public void onMenuItemSelected(int item) {
        // Any code not listed here, such as 1 or 6, reaches default and is ignored.
        switch (item) {
            case 2:
                this.showOverview();
                break;
            case 7:
                this.openSettings();
                break;
            case 3:
                this.openHelp();
                break;
            case 4:
                this.openTerms();
                break;
            case 5:
                this.openPrivacy();
                break;
            default:
                break;
        }
    }

    @Override
    public void openForgotPassword() {
        // This screen is not finished, so leaving the forgot-password screen returns to the login.
        startActivity(new Intent(this, ForgotPasswordActivity.class));
        overridePendingTransition(R.anim.enter_slide_in, R.anim.nothing);
    }

    public static final class LoginNavigator {

        private LoginNavigator() {
            super();
        }

        /**
         * Starts the login screen with a slide-in animation, then finishes the calling activity so
         * that back does not return to it.
         */
        public final void launch(Activity activityContext) {
            Intent intent = new Intent(activityContext, LoginActivity.class);
            activityContext.startActivity(intent);
            activityContext.overridePendingTransition(R.anim.enter_slide_in, R.anim.nothing);
            activityContext.finish();
        }

        public LoginNavigator(DefaultConstructorMarker marker) {
            this();
        }
    }
}
