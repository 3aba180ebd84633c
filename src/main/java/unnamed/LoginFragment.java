/*
 * Login screen with a password field, a login button and a fingerprint icon, which forwards user
 * actions to LoginPresenter. initPresenter builds a component to obtain the presenter and creates
 * a BiometricAuthenticator. setupViews then registers the fragment as the presenter's view and
 * picks the challenge or the activation path. loadData wires the click and text listeners, and the
 * presenter calls back through the ActivationView methods to enable the button, toggle the icon or
 * navigate. Views are looked up through findCachedView, whose cache is cleared when the view is
 * destroyed.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.biometric.BiometricPrompt;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class LoginFragment extends BaseFragment implements ActivationView, BiometricAuthenticator.CryptoProvider {

    @Inject
    public LoginPresenter presenter;
    @Inject
    public BiometricAuthenticator biometricHelper;
    /**
     * The host context, set in onAttach.
     */
    public LoginNavigation navigator;
    /**
     * Maps view ids to found views; findCachedView creates it lazily, and onDestroyView and
     * releaseViews clear it.
     */
    public HashMap viewCache;

    @Override
    public void setupViews() {
        LoginPresenter presenter = this.presenter;
        if (presenter == null) {
            NullChecks.throwCustomError(Strings.resources.get(2976));
            throw null;
        }

        // The presenter reports back through this view, so it is set before either branch below
        // can call it.
        presenter.view = this;
        // The challenge flow runs only when the crypto status equals 1 and a biometric value is
        // stored. Otherwise the activation form is shown.
        if (presenter.cryptoService.getAvailability() == 1 && !StringsKt.isBlank(presenter.settings.readSecretBackup())) {
            // Registers with the signing service a callback bound to the presenter.
            presenter.signingService.setCallback(new EnrollmentKeyCallback(presenter));
        } else {
            // Reads back the view set just above.
            ActivationView activationView = presenter.view;
            if (activationView == null) {
                NullChecks.throwCustomError(Strings.resources.get(2975));
                throw null;
            }

            activationView.showActivationForm();
        }

    }

    @Override
    public void initPresenter() {
        LoginComponent.Builder builder = LoginComponent.builder();
        AppComponentApi appComponent = this.getAppComponent();
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.module = this.createNavigator();
        LoginComponent component = (LoginComponent) builder.build();
        this.presenter = component.presenterProvider.get();
        Context context = component.contextProvider.get();
        // The application's AppContext is its TaskExecutor.
        TaskExecutor taskExecutor = (TaskExecutor) component.dependencies.getAppContext();
        String message = Strings.resources.get(2977);
        // The same null-check message is used for both the executor and the session store.
        Objects.requireNonNull(taskExecutor, message);
        SessionStore sessionStore = component.dependencies.getSessionStore();
        Objects.requireNonNull(sessionStore, message);

        BiometricAuthenticator biometricAuthenticator = new BiometricAuthenticator(context, taskExecutor, sessionStore);
        this.biometricHelper = biometricAuthenticator;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops references to the destroyed view hierarchy, so later lookups
        // search the new root.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void showActivationForm() {
        // findCachedView returns null when the fragment has no view, so the icon is only changed
        // if it was found.
        ImageView iv = (ImageView) this.findCachedView(R.id.fingerprintIV);
        if (iv != null) {
            // INVISIBLE, so the icon keeps its layout space.
            iv.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void releaseViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void showProgress() {
        ImageView iv = (ImageView) this.findCachedView(R.id.fingerprintIV);
        if (iv != null) {
            iv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void loadData() {
        // The icon listener is attached only when the icon is found.
        ImageView fingerprint = (ImageView) this.findCachedView(R.id.fingerprintIV);
        if (fingerprint != null) {
            fingerprint.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Tapping the fingerprint icon cancels the login in the presenter.
                    LoginFragment.this.getPresenter().cancelLogin();
                }
            });
        }

        ((ImageView) this.findCachedView(R.id.ivToolbarMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LoginNavigation navigator = LoginFragment.this.navigator;
                if (navigator == null) {
                    NullChecks.throwCustomError(Strings.resources.get(2286));
                    throw null;
                }

                navigator.showDialog();
            }
        });
        ((TextView) this.findCachedView(R.id.loginB)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LoginPresenter presenter = LoginFragment.this.getPresenter();
                // String.valueOf turns the field's Editable into text; a null Editable becomes the
                // text null.
                AppCompatEditText editText = (TextInputEditText) LoginFragment.this.findCachedView(R.id.passwordET);
                NullChecks.checkNotNullFormatted(editText, Strings.resources.get(2485));
                String password = String.valueOf(editText.getText());
                Objects.requireNonNull(presenter);
                NullChecks.checkParameterNotNull(password, Strings.resources.get(2486));
                ActivityHost view = presenter.view;
                if (view == null) {
                    NullChecks.throwCustomError(Strings.resources.get(2487));
                    throw null;
                }

                // Runs before validation, so the keyboard closes even when the password is
                // rejected.
                view.hideKeyboard();

                try {
                    // validatePassword throws on a rejected password, so submitSignedChallenge
                    // runs only for a password it accepts.
                    PinValidator.Companion.validatePassword(password);
                    presenter.submitSignedChallenge(password);
                } catch (CryptoException cryptoException) {
                    presenter.showError(cryptoException);
                } catch (ApiException2 appException) {
                    // Error code 1025 goes to handlePinningFailure. Every other ApiException2 is
                    // shown as an error.
                    if (appException.errorCode == 1025) {
                        // The presenter's dialogs, settings, navigator, certificate store and
                        // encryptor go to launchFlow together with a FlushAction bound to the
                        // presenter.
                        presenter.launchFlow(presenter.dialogs, presenter.settings, presenter.navigator, presenter.certificateStore, presenter.encryptor, new FlushAction(presenter));
                    } else {
                        presenter.showError(appException);
                    }
                }
            }
        });
        TextView forgotPassword = (TextView) this.findCachedView(R.id.tvFragmentLoginForgotPassword);
        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LoginNavigation navigator = LoginFragment.this.navigator;
                if (navigator == null) {
                    NullChecks.throwCustomError(Strings.resources.get(2366));
                    throw null;
                }

                navigator.openForgotPassword();
            }
        });
        ViewUtils.underline(forgotPassword);
        ((TextInputEditText) this.findCachedView(R.id.passwordET)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                LoginPresenter presenter = LoginFragment.this.getPresenter();
                String input = String.valueOf(s);
                Objects.requireNonNull(presenter);
                NullChecks.checkParameterNotNull(input, Strings.resources.get(2418));
                // Blank text, including whitespace only such as three spaces, disables the login
                // button through showErrorDialog; any other text, such as a, enables it through
                // showBiometricsPrompt, both reached via the presenter's view.
                boolean blank = StringsKt.isBlank(input);
                String message = Strings.resources.get(2419);
                if (blank) {
                    ActivationView view = presenter.view;
                    if (view == null) {
                        NullChecks.throwCustomError(message);
                        throw null;
                    }

                    view.showErrorDialog();
                } else {
                    ActivationView view = presenter.view;
                    if (view == null) {
                        NullChecks.throwCustomError(message);
                        throw null;
                    }

                    view.showBiometricsPrompt();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int before, int start, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        // The button starts disabled, since the watcher only reacts once the text changes.
        this.showErrorDialog();
    }

    /**
     * Looks a view up once and caches it. It returns null without caching when the fragment has no
     * root view. An id that is not found caches null, and since a cached null reads as a miss, the
     * next call searches again.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Used by the listeners, so a click before initPresenter has set the presenter fails with a
     * custom error.
     */
    public final LoginPresenter getPresenter() {
        LoginPresenter presenter = this.presenter;
        if (presenter == null) {
            NullChecks.throwCustomError(Strings.resources.get(2978));
            throw null;
        }

        return presenter;
    }

    @Override
    public void dismissDialog() {
        // Navigates home through the host navigator; no dialog is touched here.
        LoginNavigation navigator = this.navigator;
        if (navigator == null) {
            NullChecks.throwCustomError(Strings.resources.get(2979));
            throw null;
        }

        navigator.navigateToHome();
    }

    @Override
    public void showBiometricsPrompt() {
        // Enables the login button, the counterpart of showErrorDialog, which disables it.
        TextView loginButton = (TextView) this.findCachedView(R.id.loginB);
        NullChecks.checkNotNullFormatted(loginButton, Strings.resources.get(2980));
        loginButton.setEnabled(true);
    }

    @Override
    public void onAttach(Context context) {
        NullChecks.checkParameterNotNull(context, Strings.resources.get(2981));
        super.onAttach(context);
        // The host context must implement LoginNavigation, or the cast throws during attach.
        this.navigator = (LoginNavigation) context;
    }

    @Override
    public void provideCrypto(BiometricPrompt.CryptoObject crypto, BiometricAuthenticator.AuthCallback callback) {
        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            BiometricAuthenticator authenticator = this.biometricHelper;
            if (authenticator == null) {
                NullChecks.throwCustomError(Strings.resources.get(2984));
                throw null;
            }

            String title = this.getString(R.string.biometric_login_title);
            NullChecks.checkNotNullFormatted(title, Strings.resources.get(2982));
            // The description is passed on without the null check applied to the title and the
            // label.
            String description = this.getString(R.string.biometric_login_description);
            String buttonLabel = this.getString(R.string.biometric_login_button_label);
            NullChecks.checkNotNullFormatted(buttonLabel, Strings.resources.get(2983));
            BiometricAuthenticator.authenticate(authenticator, title, null, buttonLabel, description, crypto, true, callback, 2);
            result = UnitResult.INSTANCE;
        } catch (Throwable throwable) {
            Result3.Companion companion = Result3.companion;
            result = ErrorHandler.toFailure(throwable);
        }

        // Failures of the prompt are swallowed on purpose.
        Throwable error = Result3.exceptionOrNull(result);
        if (error != null) {
            error.getMessage();
            Logger3 logger = LogUtils.logger;
        }
    }

    @Override
    public void showErrorDialog() {
        // Disables the login button and removes its elevation; the button is looked up twice, and
        // the second lookup is answered from the cache.
        TextView textView = (TextView) this.findCachedView(R.id.loginB);
        String message = Strings.resources.get(2985);
        NullChecks.checkNotNullFormatted(textView, message);
        textView.setEnabled(false);
        TextView textview = (TextView) this.findCachedView(R.id.loginB);
        NullChecks.checkNotNullFormatted(textview, message);
        textview.setElevation(0.0F);
    }
}
