/*
 * Hosts the logged-out forgot-password flow in a single container. On first creation it places a
 * ForgotPasswordFragment there. As the fragment's navigator it answers back requests with the
 * normal back action, and password-link requests by sliding a SettingsFragment over the current
 * main fragment. setupViews builds a per-activity component from the application component and
 * fills the base class's presenter, locale, string, session and settings fields from it.
 */
package mobile.santander.de.smartsign.presentation.view.forgotpassword;

import android.os.Bundle;

import java.util.Objects;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.presentation.base.BaseActivityLoggedOut;
import mobile.santander.de.smartsign.utils.SessionStore;

import unnamed.ActivityModule;
import unnamed.AppComponent2;
import unnamed.AppComponentApi;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ForgotPasswordFragment;
import unnamed.ForgotPasswordNavigator;
import unnamed.FragmentNavigator;
import unnamed.SettingsFragment;

import strings.StringTable;

public final class ForgotPasswordActivity extends BaseActivityLoggedOut implements ForgotPasswordNavigator {
    public static final ForgotPasswordActivity.Companion Companion = new ForgotPasswordActivity.Companion(null);

    @Override
    public void setupViews() {
        // A fresh component is built on each call, so every field below is replaced rather than
        // merged; a null application component or session store stops setup with an exception.
        AppComponent2.Builder builder = AppComponent2.builder();
        AppComponentApi appComponent = this.getAppComponent();
        Objects.requireNonNull(appComponent);
        builder.dependencies = appComponent;
        builder.activityModule = new ActivityModule(this);
        AppComponent2 component = (AppComponent2) builder.build();
        this.presenter = component.contextHolderProvider.get();
        this.localeManager = component.localeManager();
        this.stringProvider = component.errorMessages();
        SessionStore prefs = component.dependencies.getSessionStore();
        Objects.requireNonNull(prefs, StringTable.get(4040));
        this.prefs = prefs;
        this.sessionManager = component.privateKeyFetchTaskProvider.get();
        this.settingsStore = component.fingerprintHelperProvider.get();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a first create; a recreated activity keeps its restored fragments.
        if (savedInstanceState == null) {
            FragmentNavigator.Companion.replaceFragment(new ForgotPasswordFragment(), this.getSupportFragmentManager(), R.id.mainContainer);
        }
    }

    @Override
    public void goBack() {
        // Delegates to the normal back handling, so leaving the flow behaves like the hardware
        // back button.
        this.onBackPressed();
    }

    @Override
    public void openPasswordLink() {
        // Swaps in a new SettingsFragment on each call, with a slide transition from the current
        // main fragment, into the same container that onCreate filled.
        FragmentNavigator.Companion.replaceWithSlideTransition(this.getMainFragment(), new SettingsFragment(), this.getSupportFragmentManager(), R.id.mainContainer, StringTable.get(4041));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
