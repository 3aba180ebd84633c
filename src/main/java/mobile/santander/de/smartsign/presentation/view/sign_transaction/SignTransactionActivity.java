/*
 * Runs the transaction-signing screen, reusing one SignTransactionFragment for every display mode.
 * Each mode sets the fragment's arguments to a mode value plus, where present, the token or dialog
 * message taken from the intent. onCreate registers this activity as the presenter's view, and
 * onResume inspects the current intent and calls the matching show method through presenter6.view,
 * which is this activity. The static navigator stores the token or message under the same keys
 * that onResume checks and uses single-top flags, so a new request to a running instance arrives
 * through onNewIntent. Back presses go to the fragment shown last, and other callbacks open links,
 * relaunch with a new challenge or leave for the login, home or disconnected screen.
 */
package mobile.santander.de.smartsign.presentation.view.sign_transaction;
import unnamed.ErrorHandler;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.presentation.base.BaseActivity;
import mobile.santander.de.smartsign.presentation.view.login.disconnected.DisconnectedActivity;
import mobile.santander.de.smartsign.presentation.view.login.enrolled.LoginActivity;
import mobile.santander.de.smartsign.presentation.view.main.home.MainActivity;
import mobile.santander.de.smartsign.utils.SessionStore;

import unnamed.ActivityModule;
import unnamed.ApiException2;
import unnamed.AppComponent2;
import unnamed.AppComponentApi;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DialogHost;
import unnamed.DialogMessage;
import unnamed.FiveFieldRecord;
import unnamed.FragmentNavigator;
import kotlin.jvm.internal.Lambda;
import unnamed.Logger3;
import unnamed.LogUtils;
import unnamed.NullChecks;
import kotlin.Pair;
import unnamed.Result3;
import unnamed.SignTransactionFragment;
import unnamed.SignTransactionPresenter;
import unnamed.SignTransactionView;
import unnamed.TransactionSignPresenter;
import unnamed.SignView;
import unnamed.StepListener;
import unnamed.StringsKt;
import unnamed.Thunk;
import unnamed.TransactionToken;
import unnamed.UnitResult;

import strings.StringTable;

public final class SignTransactionActivity extends BaseActivity implements SignTransactionView, StepListener {

    /**
     * Shared navigator; the marker argument only reaches the private constructor.
     */
    public static final SignTransactionActivity.SignTransactionNavigator navigator = new SignTransactionActivity.SignTransactionNavigator(null);
    @Inject
    public TransactionSignPresenter presenter6;
    /**
     * Created once per activity instance, so every display mode reconfigures this same fragment
     * rather than a new one.
     */
    public final SignTransactionFragment signFragment;
    /**
     * Receives back presses; it stays null until one of the show methods runs.
     */
    public SignView currentFragment;

    public SignTransactionActivity() {
        super();
        signFragment = new SignTransactionFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_transaction;
    }

    @Override
    public void setupViews() {
        AppComponent2.Builder builder = AppComponent2.builder();
        AppComponentApi componentApi = this.getAppComponent();
        Objects.requireNonNull(componentApi);
        builder.dependencies = componentApi;
        builder.activityModule = new ActivityModule(this);
        // Same component setup as the other screens, but after the string provider only prefs and
        // presenter6 are filled here; sessionManager and settingsStore are not set.
        AppComponent2 appComponent2 = (AppComponent2) builder.build();
        this.presenter = appComponent2.contextHolderProvider.get();
        this.localeManager = appComponent2.localeManager();
        this.stringProvider = appComponent2.errorMessages();
        SessionStore sessionStore = appComponent2.dependencies.getSessionStore();
        Objects.requireNonNull(sessionStore, StringTable.get(7529));
        this.prefs = sessionStore;
        TransactionSignPresenter signTransactionPresenter6 = appComponent2.transactionSignPresenterProvider.get();
        this.presenter6 = signTransactionPresenter6;
    }

    @Override
    public void showInitialFragment() {
        SignTransactionFragment fragment = this.signFragment;
        // Mode 1 marks the initial display; the challenge display uses 0 and the transaction
        // display 2, all under the same key. Here only the mode is set, with no token or message.
        Pair pair = new Pair(StringTable.get(7544), 1);
        fragment.setArguments(BundleKt.bundleOf(pair));
        fragment = this.signFragment;
        this.currentFragment = fragment;
        FragmentNavigator.Companion.replaceFragment(fragment, this.getSupportFragmentManager(), R.id.mainContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransactionSignPresenter signTransactionPresenter6 = this.presenter6;
        if (signTransactionPresenter6 == null) {
            NullChecks.throwCustomError(StringTable.get(7535));
        }

        Objects.requireNonNull(signTransactionPresenter6);
        NullChecks.checkParameterNotNull(this, StringTable.get(7534));
        // onResume reaches the show methods through presenter6.view, so this assignment must
        // happen before the first resume.
        signTransactionPresenter6.view = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        TransactionSignPresenter signTransactionPresenter6 = this.presenter6;
        if (signTransactionPresenter6 == null) {
            NullChecks.throwCustomError(StringTable.get(7541));
        }

        Intent intent = this.getIntent();
        NullChecks.checkNotNullFormatted(intent, StringTable.get(7536));
        NullChecks.checkParameterNotNull(intent, StringTable.get(7536));
        // Chooses the fragment to show from the intent's extras and data
        Bundle extras = intent.getExtras();
        // The checks run in priority order: a challenge token extra first, then a non-blank query
        // parameter on the data URI, then a dialog-message extra. If none applies, the current
        // fragment stays as it is. For example, an intent from launchWithChallenge carries the
        // token key, so it goes to the challenge display even if it also has data.
        boolean isChallenge = extras != null && extras.getParcelable(StringTable.get(4668)) != null;

        SignTransactionView view;
        if (isChallenge) {
            view = signTransactionPresenter6.view;
            if (view == null) {
                NullChecks.throwCustomError(StringTable.get(7538));
            }

            view.showChallengeFragment();
        } else {
            Uri data = intent.getData();
            boolean hasQueryParameter;
            if (data != null) {
                String queryParameter = data.getQueryParameter(StringTable.get(7539));
                // A parameter that is present but blank, such as an empty value, counts as absent.
                hasQueryParameter = queryParameter != null && !StringsKt.isBlank(queryParameter);
            } else {
                hasQueryParameter = false;
            }

            if (hasQueryParameter) {
                view = signTransactionPresenter6.view;
                if (view == null) {
                    NullChecks.throwCustomError(StringTable.get(7538));
                }

                view.showInitialFragment();
            } else {
                Bundle transactionExtras = intent.getExtras();
                if (transactionExtras != null && transactionExtras.getParcelable(StringTable.get(4665)) != null) {
                    view = signTransactionPresenter6.view;
                    if (view == null) {
                        NullChecks.throwCustomError(StringTable.get(7538));
                    }

                    view.showTransactionFragment();
                }
            }
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Replacing the stored intent makes the next onResume route on the new request; a null
            // intent keeps the previous one.
            this.setIntent(intent);
        }

    }

    @Override
    public void handleSignRequest(final FiveFieldRecord record) {
        // Relaunches this screen with the record's extra as a new challenge. With the single-top
        // flags, an instance at the top of the task receives it in onNewIntent.
        final class RequestAction extends Lambda implements Thunk {
            @Override
            public Object invoke() {
                SignTransactionActivity.navigator.launchWithChallenge((Activity)SignTransactionActivity.this, record.extra);
                return UnitResult.INSTANCE;
            }

            RequestAction() {
                super(0);
            }
        }

        final Thunk action = new RequestAction();

        DialogHost dialogHost;
        // useDefaultFlow is an inherited flag. When it is set, the user confirms in a dialog
        // first; when it is clear, the relaunch happens at once. Both paths set it to true, so a
        // clear flag skips the dialog only once: a request made while it is false runs the action
        // directly, and the next request shows the dialog.
        if (this.useDefaultFlow) {
            dialogHost = this.presenter;
            if (dialogHost == null) {
                NullChecks.throwCustomError(StringTable.get(7530));
            }

            // The record values go to the confirmation dialog in the order first, second, fourth,
            // third.
            dialogHost.showConfirmation(record.firstValue, record.secondValue, record.fourthValue, record.thirdValue, new DialogHost.TwoButtonListener() {
                @Override
                public void onPositive(final DialogInterface dialog) {
                    Logger3 logger = LogUtils.logger;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }

                @Override
                public void onNegative(final DialogInterface dialog) {
                    // The negative button is the one that proceeds: it dismisses the current
                    // dialog, relaunches with the challenge and sets the flag.
                    SignTransactionActivity.this.presenter.dismissCurrent();
                    action.invoke();
                    SignTransactionActivity.this.useDefaultFlow = true;
                }
            });
        } else {
            action.invoke();
            this.useDefaultFlow = true;
        }
    }

    @Override
    public void onMessage(final String url) {
        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            // Any throwable from parsing or starting the activity, including no activity being
            // able to handle the intent, is captured as a failure result instead of escaping here.
            startActivity(new Intent(StringTable.get(7531), Uri.parse(url)));
            Logger3 logger = LogUtils.logger;
            result = UnitResult.INSTANCE;
        } catch (Throwable e) {
            Result3.Companion companion = Result3.companion;
            result = ErrorHandler.wrapFailure(e);
        }

        // A failure is rethrown as ApiException2 with code 1029 and a message built from
        // string-table parts, the URL and the cause's localized message.
        Throwable failure = Result3.exceptionOrNull(result);
        if (failure != null) {
            String localizedMessage = failure.getLocalizedMessage();
            String message = StringTable.get(7532) + url + StringTable.get(7533) + localizedMessage;
            Logger3 logger = LogUtils.logger;
            throw new ApiException2(1029, message);
        }
    }

    @Override
    public void showChallengeFragment() {
        Intent intent = this.getIntent();
        NullChecks.checkNotNullFormatted(intent, StringTable.get(7542));
        Bundle extras = intent.getExtras();
        // onResume calls this method only after it finds the token extra, so extras are present on
        // that path.
        NullChecks.checkNotNull(extras);
        TransactionToken token = (TransactionToken) extras.getParcelable(StringTable.get(4668));
        // The token is removed once it is copied into the arguments, so a later resume with the
        // same intent does not apply it again. If the token is already gone, the fragment is
        // reattached with the arguments it already had.
        if (token != null) {
            SignTransactionFragment fragment = this.signFragment;
            Pair[] pairs = new Pair[]{new Pair(StringTable.get(7543), token), new Pair(StringTable.get(7544), 0)};
            fragment.setArguments(BundleKt.bundleOf(pairs));
            Intent currentIntent = this.getIntent();
            NullChecks.checkNotNullFormatted(currentIntent, StringTable.get(7542));
            currentIntent.removeExtra(StringTable.get(4668));
        }

        SignTransactionFragment signFragment = this.signFragment;
        // currentFragment is set before the fragment is reattached, so back presses reach it from
        // here on.
        this.currentFragment = signFragment;
        FragmentNavigator.Companion fragmentNavigator = FragmentNavigator.Companion;
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        NullChecks.checkNotNullFormatted(supportFragmentManager, StringTable.get(7545));
        fragmentNavigator.reattachFragment(signFragment, supportFragmentManager, R.id.mainContainer);
    }

    @Override
    public void showTransactionFragment() {
        Intent intent = this.getIntent();
        NullChecks.checkNotNullFormatted(intent, StringTable.get(7546));
        Bundle extras = intent.getExtras();
        NullChecks.checkNotNull(extras);
        DialogMessage request = (DialogMessage) extras.getParcelable(StringTable.get(4665));
        // Mirrors the challenge case, using the dialog message and mode 2, and removes the extra
        // for the same reason.
        if (request != null) {
            SignTransactionFragment fragment = this.signFragment;
            Pair[] pairs = new Pair[]{new Pair(StringTable.get(7547), request), new Pair(StringTable.get(7544), 2)};
            fragment.setArguments(BundleKt.bundleOf(pairs));
            Intent currentIntent = this.getIntent();
            NullChecks.checkNotNullFormatted(currentIntent, StringTable.get(7546));
            currentIntent.removeExtra(StringTable.get(4665));
        }

        SignTransactionFragment signFragment = this.signFragment;
        this.currentFragment = signFragment;
        FragmentNavigator.Companion fragmentNavigator = FragmentNavigator.Companion;
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        NullChecks.checkNotNullFormatted(supportFragmentManager, StringTable.get(7549));
        fragmentNavigator.reattachFragment(signFragment, supportFragmentManager, R.id.mainContainer);
    }

    @Override
    public void navigateToLogin() {
        // The login navigator finishes this activity after starting the login screen.
        LoginActivity.navigator.launch(this);
    }

    @Override
    public void onClose() {
        // The home navigator clears the task, so this screen does not stay behind the home screen.
        MainActivity.navigator.launch(this);
    }

    @Override
    public void onBackPressed() {
        // Once a fragment is shown, it alone handles back; the activity's default back runs only
        // before any show method has set currentFragment.
        SignView it = this.currentFragment;
        if (it != null) {
            it.onBackPressed();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void navigateToDisconnected() {
        DisconnectedActivity.Companion.start(this);
    }

    public static final class SignTransactionNavigator {

        private SignTransactionNavigator() {
            super();
        }

        public final void launchWithRequest(Activity activityInstance, DialogMessage request) {
            // The request is stored under the key that onResume and showTransactionFragment read.
            // CLEAR_TOP with SINGLE_TOP reuses an instance of this screen already in the task
            // instead of stacking a new one. Unlike the login and home navigators, this one does
            // not finish the caller.
            NullChecks.checkParameterNotNull(request, StringTable.get(4664));
            Intent intent = new Intent(activityInstance, SignTransactionActivity.class);
            intent.putExtra(StringTable.get(4665), request);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activityInstance.startActivity(intent);
            activityInstance.overridePendingTransition(R.anim.enter_slide_in, R.anim.nothing);
        }

        public final void launchWithChallenge(Activity activityInstance, TransactionToken token) {
            // Same launch as launchWithRequest, but with the token under the challenge key; when
            // this activity relaunches itself, the running instance receives the intent through
            // onNewIntent.
            NullChecks.checkParameterNotNull(activityInstance, StringTable.get(4666));
            NullChecks.checkParameterNotNull(token, StringTable.get(4667));
            Intent intent = new Intent(activityInstance, SignTransactionActivity.class);
            intent.putExtra(StringTable.get(4668), token);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activityInstance.startActivity(intent);
            activityInstance.overridePendingTransition(R.anim.enter_slide_in, R.anim.nothing);
        }

        public SignTransactionNavigator(DefaultConstructorMarker marker) {
            this();
        }
    }
}
