/*
 * Drives the login screen: it shows loading on the attached view, starts key and login tasks, and
 * turns their errors into dialogs or a separate flow. submitSignedChallenge loads a secret key
 * asynchronously, decrypts the stored value with it and validates the challenge before giving the
 * navigator a KeyPairStorageCallback; cancelLogin gives it the same callback type at once.
 * startLogin fills the shared LoginTask with a RequestLogin and callbacks and queues it. The view
 * and sessionId fields are shared state that must be set before these calls; reading a missing one
 * fails through NullChecks.throwCustomError.
 */
package unnamed;

import java.security.Signature;
import java.util.Objects;

import javax.crypto.SecretKey;
import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.EncryptedValue;
import mobile.santander.de.smartsign.domain.entities.RequestLogin;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Presenter for the login screen
 */

public final class LoginPresenter extends BaseStep<ActivationView> {
    public final SecretKeyLoader keyStore;
    public final PrivateKeyFetchTask navigator;
    public final PrivateKeyLoader signingService;
    public final PrivateKeyTask sessionStore;
    public final BiometricAuthenticator cryptoService;
    public final SignInOperation accountRepository;
    public final ReadTransactionsTask taskRunner;
    public final LoginChallengeUseCase errorMapper;
    public final LoginTask loginTask;
    public final DisableEnrollmentAction certificateStore;
    public final Signature signature;
    public final SessionStore settings;
    public final CryptoHelper encryptor;
    public final DialogHost dialogs;
    public final ErrorMessages errorMessages;
    /**
     * Used by startLogin as the login task's token; it must be set before startLogin runs.
     */
    public String sessionId;
    /**
     * Must be attached before submitSignedChallenge, cancelLogin, handleLoginError or getView
     * runs; each one fails through NullChecks.throwCustomError when it is null.
     */
    public ActivationView view;

    /**
     * Used inside asynchronous callbacks, where the view is read again at callback time rather
     * than captured when the call started.
     */
    public final ActivationView getView() {
        ActivationView view = this.view;
        if (view == null) {
            NullChecks.throwCustomError(Res.strings.get(4319));
            throw null;
        }
        return view;
    }

    /**
     * Loads the secret key, decrypts the stored value with it and stores the result
     * together with the given challenge.
     *
     * @param logonChallenge the challenge to store
     */
    public final void submitSignedChallenge(String logonChallenge) {
        ActivationView view = this.view;
        if (view == null) {
            NullChecks.throwCustomError(Res.strings.get(4318));
            throw null;
        }
        // Loading is shown before the asynchronous load; every failure path below hides it again.
        view.showLoading();
        // keyStore delivers its result later through this callback, so the loading state stays on
        // until onSuccess or onError runs.
        this.keyStore.start(new AsyncUseCase.Callback() {
            @Override
            public void onSuccess(Object result) {
                SecretKey secretKey = (SecretKey) result;
                NullChecks.checkParameterNotNull(secretKey, Res.strings.get(5887));
                EncryptedValue encValue = LoginPresenter.this.settings.loadEncryptedValue();
                // The stored EncryptedValue is decrypted with the loaded key; the decrypted string
                // is the sign that is checked against the challenge next.
                String sign = LoginPresenter.this.encryptor.decrypt(encValue, secretKey, Res.strings.get(5888));

                try {
                    // PinValidator checks the challenge against the decrypted sign and the
                    // settings. Only when it doesn't throw does the navigator receive the
                    // callback, with false, whereas cancelLogin passes true.
                    PinValidator.Companion.validateAttempts(logonChallenge, sign, LoginPresenter.this.settings);
                    LoginPresenter presenter = LoginPresenter.this;
                    presenter.navigator.setCallback(new KeyPairStorageCallback(presenter, false));
                } catch (ApiException2 error) {
                    ActivityHost.LoadableDefaults.setLoading(LoginPresenter.this.getView(), false, 1, null);
                    // Error code 1025 leads to launchFlow with the dialogs, settings, navigator,
                    // certificate store, encryptor and a FlushAction instead of an error dialog;
                    // every other code goes to showError.
                    if (error.errorCode == 1025) {
                        LoginPresenter presenter = LoginPresenter.this;
                        presenter.launchFlow(presenter.dialogs, presenter.settings, presenter.navigator, presenter.certificateStore, presenter.encryptor, new FlushAction(LoginPresenter.this));
                    } else {
                        LoginPresenter.this.showError(error);
                    }
                }
            }

            @Override
            public void onError(ApiException2 error) {
                NullChecks.checkParameterNotNull(error, Res.strings.get(5889));
                ActivityHost.LoadableDefaults.setLoading(LoginPresenter.this.getView(), false, 1, null);
                LoginPresenter.this.showError(error);
            }
        });
    }

    /**
     * Shows the detail text from errorMessages.getDetailMessage for this error in a text dialog
     * through DialogHost.DialogDefaults.showTextWithDefaults.
     */
    public final void showError(ApiException2 error) {
        this.errorMessages.getHttpMessage(error.errorCode);
        Logger3 logger = LogUtils.logger;
        DialogHost.DialogDefaults.showTextWithDefaults(this.dialogs, this.errorMessages.getDetailMessage(error), null, null, 0, 0, null, 62, null);
    }

    /**
     * Shows loading first, then gives the navigator the callback with true.
     */
    public final void cancelLogin() {
        ActivationView view = this.view;
        if (view == null) {
            NullChecks.throwCustomError(Res.strings.get(4320));
            throw null;
        }
        view.showLoading();
        // Unlike submitSignedChallenge, no key is loaded and no challenge is checked before the
        // callback is handed over.
        this.navigator.setCallback(new KeyPairStorageCallback(this, true));
    }

    /**
     * Each injected dependency is null-checked before any field is assigned, so a missing one
     * fails before the presenter holds partial state.
     */
    @Inject
    public LoginPresenter(
            SecretKeyLoader keyStore,
            PrivateKeyFetchTask navigator,
            PrivateKeyTask sessionStore,
            PrivateKeyLoader signingService,
            BiometricAuthenticator cryptoService,
            SignInOperation accountRepository,
            ReadTransactionsTask taskRunner,
            LoginChallengeUseCase errorMapper,
            LoginTask loginTask,
            DisableEnrollmentAction certificateStore,
            Signature signature,
            SessionStore settings,
            CryptoHelper encryptor,
            DialogHost dialogs,
            ErrorMessages errorMessages
    ) {
        super();
        NullChecks.checkParameterNotNull(keyStore, Res.strings.get(4299));
        NullChecks.checkParameterNotNull(navigator, Res.strings.get(4300));
        NullChecks.checkParameterNotNull(sessionStore, Res.strings.get(4301));
        NullChecks.checkParameterNotNull(signingService, Res.strings.get(4302));
        NullChecks.checkParameterNotNull(cryptoService, Res.strings.get(4303));
        NullChecks.checkParameterNotNull(accountRepository, Res.strings.get(4304));
        NullChecks.checkParameterNotNull(taskRunner, Res.strings.get(4305));
        NullChecks.checkParameterNotNull(errorMapper, Res.strings.get(4306));
        NullChecks.checkParameterNotNull(loginTask, Res.strings.get(4307));
        NullChecks.checkParameterNotNull(certificateStore, Res.strings.get(4308));
        NullChecks.checkParameterNotNull(signature, Res.strings.get(4309));
        NullChecks.checkParameterNotNull(settings, Res.strings.get(4310));
        NullChecks.checkParameterNotNull(encryptor, Res.strings.get(4311));
        NullChecks.checkParameterNotNull(dialogs, Res.strings.get(4312));
        NullChecks.checkParameterNotNull(errorMessages, Res.strings.get(4313));
        this.keyStore = keyStore;
        this.navigator = navigator;
        this.sessionStore = sessionStore;
        this.signingService = signingService;
        this.cryptoService = cryptoService;
        this.accountRepository = accountRepository;
        this.taskRunner = taskRunner;
        this.errorMapper = errorMapper;
        this.loginTask = loginTask;
        this.certificateStore = certificateStore;
        this.signature = signature;
        this.settings = settings;
        this.encryptor = encryptor;
        this.dialogs = dialogs;
        this.errorMessages = errorMessages;
    }

    /**
     * Requires an attached view. It shows loading, then registers a listener on taskRunner that
     * carries this error.
     */
    public static final void handleLoginError(LoginPresenter presenter, ApiException2 error) {
        ActivationView view = presenter.view;
        if (view == null) {
            NullChecks.throwCustomError(Res.strings.get(4317));
            throw null;
        }
        view.showLoading();
        // LoginErrorListener carries both the presenter and the error, so the listener can reach
        // the presenter's view and dependencies when taskRunner calls it.
        presenter.taskRunner.setListener(new LoginErrorListener(presenter, error));
    }

    /**
     * Static, with the presenter passed in. The single injected LoginTask is reconfigured on every
     * call, so a new call overwrites the user, request, token and callbacks of the one before.
     */
    public static final void startLogin(LoginPresenter presenter, String user, String sign, String logonChallenge, String keyId) {
        Objects.requireNonNull(presenter);
        RequestLogin login = new RequestLogin();
        login.setSign(sign);
        login.setLogonChallenge(logonChallenge);
        login.setKeyId(keyId);
        LoginTask task = presenter.loginTask;
        String sessionId = presenter.sessionId;
        if (sessionId == null) {
            NullChecks.throwCustomError(Res.strings.get(4316));
            throw null;
        }
        // This action becomes the task's onLogout, which LoginTask.onError uses as the fail action
        // on a 401 error.
        ClearCacheAction onLogout = new ClearCacheAction(presenter);
        EnrollmentCallback2 callback = new EnrollmentCallback2(presenter);
        int initialRetry = LoginTask.INITIAL_RETRY;
        // Wraps the same task; on a 401 error LoginTask.onError uses it as the retry action.
        DelegatingAction onRetry = new DelegatingAction(task);
        // Error code 1028 in LoginTask.onError runs this action as the maintenance step.
        EmptyAction onMaintenance = EmptyAction.INSTANCE;
        Objects.requireNonNull(task);
        NullChecks.checkParameterNotNull(user, Res.strings.get(4314));
        NullChecks.checkParameterNotNull(onMaintenance, Res.strings.get(4315));
        // configure the login task and queue it
        task.userId = user;
        task.token = sessionId;
        task.loginRequest = login;
        task.onRetryRequired = onRetry;
        task.onLogout = onLogout;
        task.responseCallback = callback;
        task.onMaintenanceRequired = onMaintenance;
        // The retry count is reset for every new login. Every field above must be set before
        // start, because execute throws on a missing userId, request or token.
        task.retryCount = 0;
        task.taskCallback.accept(task);
    }
}
