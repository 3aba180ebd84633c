/*
 * Runs the logged-out start screen: it shows the login fragment and launches the barcode scanner
 * for enrollment QR codes. Both the scan result and URL data passed in its intent are turned into
 * enrollment decisions on an EnrollmentQrPresenter. setupViews must fill qrPresenter before the
 * start, resume, scanner-result and menu callbacks, which throw if it is still null when they need
 * it; onStart then binds this activity as the presenter's view. The scanner is started with
 * request code 1 and answers with a result code and extras that onActivityResult reads back with
 * the same keys. Other callbacks replace the login fragment, fire a system intent, open enrollment
 * and a menu dialog, or delegate to showOverview and openHelp.
 */
package mobile.santander.de.smartsign.presentation.view.login.disconnected;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.api.CommonStatusCodes;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.domain.entities.QrCode;
import mobile.santander.de.smartsign.presentation.base.BaseActivityLoggedOut;
import mobile.santander.de.smartsign.presentation.view.enrollement.EnrollementActivity;
import mobile.santander.de.smartsign.presentation.view.login.disconnected.barcode.BarcodeCaptureActivity;
import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;

import unnamed.ActivityHost;
import unnamed.ActivityModule;
import unnamed.ApiException2;
import unnamed.AppComponent2;
import unnamed.AppComponentApi;
import unnamed.CryptoException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DialogHost;
import unnamed.DisconnectedLoginFragment;
import unnamed.DisconnectedLoginPresenter;
import unnamed.EnrollmentQrPresenter;
import unnamed.FragmentNavigator;
import unnamed.KeyGenerationTask;
import unnamed.LifecycleCallbacks;
import unnamed.Logger3;
import unnamed.LogUtils;
import unnamed.MenuDialogFragment;
import unnamed.PinValidator;
import unnamed.NullChecks;
import unnamed.Refreshable;
import unnamed.SignNavigation;
import unnamed.StateCallback;
import unnamed.TransactionView3;

import strings.StringTable;

public final class DisconnectedActivity extends BaseActivityLoggedOut implements TransactionView3, LifecycleCallbacks {
    public static final DisconnectedActivity.Companion Companion = new DisconnectedActivity.Companion(null);
    /**
     * One fragment instance for the activity's whole lifetime; onCreate and showLoading both put
     * this same object back into the container, and showError reaches into its presenter.
     */
    public final DisconnectedLoginFragment loginFragment = new DisconnectedLoginFragment();
    /**
     * Set in setupViews; the callbacks below treat a null value as a fatal error.
     */
    @Inject
    public EnrollmentQrPresenter qrPresenter;

    @Override
    public String getStringById(int id) {
        // Resource lookup with a non-null check, so callers get a String or an exception.
        String var2 = this.getString(id);
        NullChecks.checkNotNullFormatted(var2, StringTable.get(7418));
        return var2;
    }

    @Override
    public void onStop3() {
        // Request code 1 is the one onActivityResult checks to recognise the scanner's answer.
        this.startActivityForResult(new Intent(this.getApplicationContext(), BarcodeCaptureActivity.class), 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every create, recreation included, so the container always ends up holding this
        // activity's own fragment instance.
        FragmentNavigator.Companion.replaceFragment(this.loginFragment, this.getSupportFragmentManager(), R.id.mainContainer);
    }

    @Override
    public void onStart() {
        super.onStart();
        EnrollmentQrPresenter presenter = this.qrPresenter;
        if (presenter == null) {
            NullChecks.throwCustomError(StringTable.get(7417));
            throw null;
        }
        Objects.requireNonNull(presenter);
        NullChecks.checkParameterNotNull(this, StringTable.get(7416));
        // Rebinding on each start keeps the presenter pointing at the current activity instance
        // after recreation.
        presenter.view = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        EnrollmentQrPresenter presenter = this.qrPresenter;
        if (presenter == null) {
            NullChecks.throwCustomError(StringTable.get(7415));
            throw null;
        }

        // The intent can ask for an enrollment URL to be handled. The first flag triggers it, the
        // second picks the override dialog over direct success, and the string carries the URL,
        // with a fixed value used when it is absent.
        boolean handleUrl = this.getIntent().getBooleanExtra(StringTable.get(3299), false);
        boolean overrideDialog = this.getIntent().getBooleanExtra(StringTable.get(3300), false);
        String res = this.getIntent().getStringExtra(StringTable.get(3306));
        if (res == null) {
            res = StringTable.get(7413);
        }

        Objects.requireNonNull(presenter);
        NullChecks.checkParameterNotNull(res, StringTable.get(7414));
        if (handleUrl) {
            // The trigger flag is removed before acting, so a later resume with the same intent
            // does not handle the URL again; the other two extras stay.
            this.getIntent().removeExtra(StringTable.get(3299));
            if (overrideDialog) {
                presenter.showOverrideDialog(res);
            } else {
                presenter.onEnrollmentSuccess(res);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, from onStop3, is handled here; anything else goes to the default
        // handling.
        if (requestCode != 1) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            EnrollmentQrPresenter presenter = this.qrPresenter;
            String missingUrl = null;
            if (presenter == null) {
                NullChecks.throwCustomError(StringTable.get(7409));
                throw null;
            }

            Objects.requireNonNull(presenter);
            AnalyticsTracker.AnalyticsEvent enrollmentQrFailure = AnalyticsTracker.AnalyticsEvent.ENROLLMENT_QR_FAILURE;
            // 0: scanned code, 13: scanner error, 16: closed by the user
            if (resultCode != 0) {
                // Codes other than 0 and 13 pass nothing to the presenter, so the user simply
                // stays on this screen.
                if (resultCode != 13) {
                    if (resultCode != 16) {
                        CommonStatusCodes.getStatusCodeString(resultCode);
                    }
                    Logger3 logger = LogUtils.logger;
                } else {
                    ApiException2 ex;
                    // With data, the scanner's own error code and message become the
                    // ApiException2, e.g. 1020 from finishWithError or 1038 from a scanner error.
                    // Without data a fixed code 1019 is used, and the failure is logged through
                    // SignNavigation instead of logEvent.
                    if (data != null) {
                        int errorCode = data.getIntExtra(StringTable.get(4642), 0);
                        String errorMessage = data.getStringExtra(StringTable.get(4643));
                        ex = new ApiException2(errorCode, errorMessage == null ? StringTable.get(7401) : errorMessage);
                        presenter.analytics.logEvent(enrollmentQrFailure, new Bundle());
                        ex.toString();
                    } else {
                        ex = new ApiException2(1019, StringTable.get(7402));
                        SignNavigation.launchWithBundle(presenter.analytics, enrollmentQrFailure);
                    }

                    Logger3 logger = LogUtils.logger;
                    // Both error paths end in the same presenter failure handling.
                    presenter.handleFailure(ex);
                }
            } else {
                Logger3 logger = LogUtils.logger;
                if (data != null) {
                    // A QrCode is expected under the same key BarcodeCaptureActivity uses when it
                    // finishes with result 0.
                    QrCode code = (QrCode) data.getParcelableExtra(StringTable.get(413));
                    if (code != null) {
                        code.getUrl();
                    }

                    String lookupKey = StringTable.get(7404);

                    try {
                        // The scanned text is treated as a URL whose query names a second, nested
                        // URL; an unparsable outer or nested URL lands in the catch block below.
                        String uri = code != null ? code.getUrl() : missingUrl;
                        String query = new URL(uri).getQuery();
                        if (query != null) {
                            // The path that succeeds: the outer query yields a map holding the
                            // nested URL under nextKey, and that nested URL's query yields a map
                            // holding the response URL under lookupKey, plus an optional flag. If
                            // any step finds no query, no key or a null value, the branch just
                            // falls through.
                            Map<String, String> queryParams = presenter.parseQuery(query);
                            String nextKey = StringTable.get(7405);
                            String nextUrl = (String) ((LinkedHashMap) queryParams).get(nextKey);
                            if (nextUrl != null) {
                                String nextQuery = new URL(nextUrl).getQuery();
                                if (nextQuery != null) {
                                    Map<String, String> nextParams = presenter.parseQuery(nextQuery);
                                    if (nextParams.containsKey(lookupKey)) {
                                        LinkedHashMap<String, String> params = (LinkedHashMap) nextParams;
                                        String responseUrl = params.get(lookupKey);
                                        if (responseUrl != null) {
                                            // Marking the presenter as awaiting a decision is what
                                            // suppresses the failure dialog after this block.
                                            presenter.awaitingDecision = true;
                                            String flag = params.get(StringTable.get(7406));
                                            // Only a flag equal to the fixed value leads to the
                                            // override dialog; a missing or different flag goes
                                            // straight to enrollment success.
                                            if (flag != null && NullChecks.areEqual(flag, StringTable.get(7407))) {
                                                presenter.showOverrideDialog(responseUrl);
                                            } else {
                                                presenter.onEnrollmentSuccess(responseUrl);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // If no step above reached a response URL and the presenter was not
                        // already awaiting a decision, the scan counts as a failure: the event is
                        // logged and the description for error 1019 is shown.
                        if (!presenter.awaitingDecision) {
                            presenter.analytics.logEvent(enrollmentQrFailure, new Bundle());
                            DialogHost.DialogDefaults.showTextWithDefaults(presenter.dialogs, presenter.errorMapper.getErrorDescription(1019), null, null, 0, 0, null, 62, null);
                        }
                    } catch (MalformedURLException var23) {
                        // A malformed outer or nested URL gets the same 1019 dialog, with the
                        // event logged through SignNavigation.
                        SignNavigation.launchWithBundle(presenter.analytics, enrollmentQrFailure);
                        DialogHost.DialogDefaults.showTextWithDefaults(presenter.dialogs, presenter.errorMapper.getErrorDescription(1019), null, null, 0, 0, null, 62, null);
                    }
                } else {
                    // A result 0 without data is treated as a failure with code 1019.
                    presenter.analytics.logEvent(enrollmentQrFailure, new Bundle());
                    presenter.handleFailure(new ApiException2(1019, StringTable.get(7408)));
                }
            }
        }
    }

    @Override
    public void setupViews() {
        AppComponent2.Builder builder = AppComponent2.builder();
        AppComponentApi appComponent = this.getAppComponent();
        Objects.requireNonNull(appComponent);
        builder.dependencies = appComponent;
        builder.activityModule = new ActivityModule(this);
        AppComponent2 component = (AppComponent2) builder.build();
        // Builds a per-activity component from the application component; this is the only place
        // qrPresenter is set.
        this.presenter = component.contextHolderProvider.get();
        this.localeManager = component.localeManager();
        this.stringProvider = component.errorMessages();
        SessionStore prefs = component.dependencies.getSessionStore();
        Objects.requireNonNull(prefs, StringTable.get(7396));
        this.prefs = prefs;
        this.sessionManager = component.privateKeyFetchTaskProvider.get();
        this.settingsStore = component.fingerprintHelperProvider.get();
        this.qrPresenter = component.enrollmentQrPresenterProvider.get();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_disconnected;
    }

    @Override
    public void showLoading() {
        // Puts the same loginFragment instance back rather than creating a new one.
        FragmentNavigator.Companion.replaceFragment(this.loginFragment, this.getSupportFragmentManager(), R.id.mainContainer);
    }

    @Override
    public void hideLoading() {
        Objects.requireNonNull(FragmentNavigator.Companion);
        NullChecks.checkParameterNotNull(this, StringTable.get(7392));
        // Builds a URI from two fixed parts and sends it with a fixed action and no component, so
        // the system picks the activity that handles it.
        Uri uri = Uri.fromParts(StringTable.get(7393), StringTable.get(7394), null);

        Intent intent = new Intent();
        intent.setAction(StringTable.get(7395));
        intent.setData(uri);
        this.startActivity(intent);
    }

    /**
     * Menu entry "how it works".
     */
    @Override
    public void hideDialog() {
        this.showOverview();
    }

    /**
     * Menu entry "doubts".
     */
    @Override
    public void navigateBack() {
        this.openHelp();
    }

    /**
     * Puts the login fragment in place again.
     */
    @Override
    public void onStarted() {
        this.showLoading();
    }

    @Override
    public void openEnrollment() {
        Objects.requireNonNull(EnrollementActivity.companion);
        NullChecks.checkParameterNotNull(this, StringTable.get(7419));
        // Opens enrollment on top of this activity with the same slide-in animation that
        // Companion.start uses.
        this.startActivity(new Intent(this, EnrollementActivity.class));
        this.overridePendingTransition(R.anim.enter_slide_in, R.anim.nothing);
    }

    @Override
    public void showError(String incorrect) {
        // Runs the login fragment presenter's code submission from here. The host shows and then
        // hides its loading state, the code is validated and stored as enrollmentCode, and the
        // key-generation task is handed on with a StateCallback bound to that presenter.
        DisconnectedLoginPresenter fragment = this.loginFragment.presenter;

        if (fragment == null) {
            NullChecks.throwCustomError(StringTable.get(7391));
            throw null;
        }

        String propertyName = StringTable.get(7390);
        try {
            ActivityHost $receiver = fragment.host;
            if ($receiver == null) {
                NullChecks.throwCustomError(propertyName);
                throw null;
            }

            $receiver.showLoading();
            ActivityHost host = fragment.host;

            if (host == null) {
                NullChecks.throwCustomError(propertyName);
                throw null;
            }

            host.hideLoading(false);
            // Validation comes first, so a rejected code is never stored and the task is never
            // handed on; a CryptoException from any step jumps to the catch block.
            PinValidator.Companion.validatePin(incorrect);
            fragment.enrollmentCode = incorrect;
            KeyGenerationTask var4 = fragment.keyTask;
            StateCallback callback = new StateCallback(fragment);
            Objects.requireNonNull(var4);
            // The callback is attached before the task is passed to taskCallback, so whatever the
            // task reports goes to this presenter.
            var4.callback = callback;
            var4.taskCallback.accept(var4);

        } catch (CryptoException var6) {
            ActivityHost $receiver = fragment.host;
            if ($receiver == null) {
                NullChecks.throwCustomError(propertyName);
                throw null;
            }
            // The exception's own error code drives both the tracked error and the message shown,
            // after loading is cleared.
            ActivityHost.LoadableDefaults.setLoading($receiver, false, 1, null);
            fragment.errorHandler.trackError(var6.errorCode);
            Logger3 ignored = LogUtils.logger;
            DialogHost.DialogDefaults.showTextWithDefaults(fragment.dialogHost, fragment.errorHandler.getErrorDescription(var6.errorCode), null, null, 0, 0, null, 62, null);
        }
    }

    @Override
    public void onCancel() {
        MenuDialogFragment fragment = new MenuDialogFragment();
        EnrollmentQrPresenter presenter = this.qrPresenter;

        if (presenter == null) {
            NullChecks.throwCustomError(StringTable.get(7398));
            throw null;
        }

        fragment.listener = presenter;
        // commitAllowingStateLoss lets the menu be added even after the activity state was saved,
        // at the cost that the addition may be lost on restore.
        this.getSupportFragmentManager().beginTransaction().add(fragment, StringTable.get(7397)).commitAllowingStateLoss();
    }

    public static final class Companion {
        public final void start(Activity activity) {
            NullChecks.checkParameterNotNull(activity, StringTable.get(3333));
            Intent intent = new Intent(activity, DisconnectedActivity.class);
            // new task, clearing the existing one
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.enter_slide_in, R.anim.nothing);
            // The caller is finished explicitly after this screen has been started in a cleared
            // task.
            activity.finish();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
