/*
 * Decides where the app goes at launch. onResume first checks that Google Play services is
 * available. If it is, onResume reads any pending Firebase dynamic link from the launching intent,
 * stores its query values on the splash presenter and attaches it; otherwise checkPlayServices
 * either routes by intent or shows a retry/cancel error dialog. routeByIntent reads a transaction
 * id and token, or a dialog title and message, from the intent extras, strips them from the intent
 * and hands the result to the presenter. The presenter calls back through the SplashView methods,
 * which start the disconnected, login, home, main or signing screens.
 */
package mobile.santander.de.smartsign.presentation.view.splash;
import kotlin.collections.MapsKt;
import unnamed.NullChecks;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.presentation.base.BaseActivity;
import mobile.santander.de.smartsign.presentation.view.login.disconnected.DisconnectedActivity;
import mobile.santander.de.smartsign.presentation.view.login.enrolled.LoginActivity;
import mobile.santander.de.smartsign.presentation.view.main.home.MainActivity;
import mobile.santander.de.smartsign.presentation.view.sign_transaction.SignTransactionActivity;
import mobile.santander.de.smartsign.utils.SessionStore;

import unnamed.ActivityModule;
import unnamed.AppComponentApi;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DialogMessage;
import unnamed.ErrorCallbacks;
import unnamed.ExtendedService;
import unnamed.LogUtils;
import unnamed.Logger3;
import unnamed.SplashComponent;
import unnamed.SplashView;
import unnamed.Thunk;
import unnamed.TransactionToken;
import unnamed.UnitResult;

import strings.StringTable;

public final class SplashActivity extends BaseActivity implements SplashView {

    /**
     * Single shared instance other screens use to restart the splash screen.
     */
    public static final Navigator navigator = new Navigator(null);

    @Inject
    public ExtendedService presenter;
    /**
     * Read by getLayoutId; true picks activity_splash, false the blank layout.
     */
    public boolean useDefaultLayout = true;
    /**
     * Only the ApiException handler in onResume clears this; when false, the completion listener's
     * fallback does not route by intent.
     */
    public boolean dynamicLinksEnabled = true;

    @Override
    public void setupViews() {
        // Every collaborator comes from one component built on the app component and an activity
        // module bound to this activity. A missing session store throws with a message from the
        // string table. The presenter field is assigned last, and every routing path below
        // dereferences it.
        SplashComponent.Builder builder = SplashComponent.builder();
        AppComponentApi appComponent = getAppComponent();
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.activityModule = new ActivityModule(this);
        SplashComponent component = (SplashComponent) builder.build();
        // The base class field and this class's own presenter field hold different objects: the
        // base one comes from errorHandlerProvider, the splash one from splashPresenterProvider.
        super.presenter = component.errorHandlerProvider.get();
        stringProvider = component.piracyChecker();
        this.localeManager = component.keyboardChecker();
        SessionStore store = component.appComponent.getSessionStore();
        Objects.requireNonNull(store, StringTable.get(3308));
        prefs = store;
        presenter = component.splashPresenterProvider.get();
    }

    /**
     * Empty override, so no piracy check runs for this screen.
     */
    @Override
    public void checkPiracy() {
        /* do nothing! */
    }

    @Override
    public int getLayoutId() {
        return useDefaultLayout ? R.layout.activity_splash : R.layout.activity_splash_blank;
    }

    /**
     * Empty override, so no keyboard check runs for this screen.
     */
    @Override
    public void checkThirdPartyKeyboard() {
        /* do nothing! */
    }

    @Override
    public void onResume() {
        super.onResume();
        // GoogleApiAvailability reports 0 (ConnectionResult.SUCCESS) when a usable Play services
        // build is present.
        boolean hasPlayServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this,
                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0;

        // If we have Google Play Services Check dynamic Link on splash screen
        if(hasPlayServices) {
            try {
                // keeps the ApiException handler reachable for the compiler
                if (false) {
                    throw (ApiException) null;
                }
                // The listener is tied to this activity, so Tasks drops it when the activity
                // stops. The return after this call means checkPlayServices is skipped whenever
                // the link request is issued.
                FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnCompleteListener(this, new OnCompleteListener<PendingDynamicLinkData>() {
                    @Override
                    public final void onComplete(Task<PendingDynamicLinkData> task) {
                        // Only a successful task with non-null link data registers the success and
                        // failure listeners; because the task is already complete and successful,
                        // the success listener runs and the failure listener does not.
                        if(task.isSuccessful() && task.getResult() != null) {
                            task.addOnSuccessListener(new OnSuccessListener<PendingDynamicLinkData>() {

                                @Override
                                public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                                    Objects.toString(pendingDynamicLinkData);
                                    Logger3 logger = LogUtils.logger;
                                    SplashActivity activity = SplashActivity.this;
                                    ExtendedService presenter = activity.presenter;
                                    Boolean flag = null;
                                    Uri uri = pendingDynamicLinkData.getLink();
                                    // text is null when the link carries no URI or lacks that
                                    // query parameter.
                                    presenter.text = uri != null ? uri.getQueryParameter(StringTable.get(6707)) : null;
                                    if (uri != null) {
                                        String queryParameter = uri.getQueryParameter(StringTable.get(6708));
                                        if (queryParameter != null) {
                                            // The comparison is case-sensitive. wasLoggedIn stays
                                            // null when the URI or parameter is missing, so it has
                                            // three states: true, false and null.
                                            flag = StringsKt.equals(queryParameter, StringTable.get(6709), false);
                                        }
                                    }
                                    presenter.wasLoggedIn = flag;
                                    presenter.wasOnline = Boolean.TRUE;
                                    // commit, unlike apply, writes synchronously, so the zeroed
                                    // value is stored before attach runs.
                                    SharedPreferences.Editor editor = presenter.settings.preferences.edit();
                                    editor.putLong(StringTable.get(6710), 0L);
                                    editor.commit();
                                    presenter.attach(activity);
                                }
                            });
                            // addOnFailureListener returns the task itself, so this check is
                            // always true and the method returns here. The fallback below is
                            // reached only when the task failed or gave null link data.
                            if(task.addOnFailureListener(new OnFailureListener() {

                                @Override
                                public final void onFailure(Exception exception) {
                                    exception.toString();
                                    Logger3 logger = LogUtils.logger;
                                    SplashActivity.routeByIntent(SplashActivity.this);
                                }
                            }) != null)
                                return;
                        }

                        Logger3 logger = LogUtils.logger;
                        // Routing by intent here depends on dynamicLinksEnabled.
                        if (dynamicLinksEnabled)
                            routeByIntent(SplashActivity.this);
                    }

                });
                return;
            } catch(ApiException exception) {
                // With the flag cleared, control falls through to checkPlayServices.
                dynamicLinksEnabled = false;
            }
        }
        checkPlayServices();
    }

    /**
     * When the session store state is DONE, routes by intent immediately. Any other state shows
     * the Play services error dialog with onCancel and onRetry as its callbacks; onCancel opens
     * the disconnected screen, and onRetry recreates the activity so onResume runs again.
     */
    public final void checkPlayServices() {
        ExtendedService presenter = this.presenter;
        Thunk<UnitResult> onReady = () -> {
            routeByIntent(SplashActivity.this);
            return UnitResult.INSTANCE;
        };
        Thunk<UnitResult> onCancel = () -> {
            DisconnectedActivity.Companion.start(SplashActivity.this);
            return UnitResult.INSTANCE;
        };
        Thunk<UnitResult> onRetry = () -> {
            SplashActivity.this.recreate();
            return UnitResult.INSTANCE;
        };
        if (presenter.settings.getState() == SessionStore.SessionState.DONE) {
            onReady.invoke();
        } else {
            presenter.analytics.showConfirmationRes(R.string.error_title_1039_google_play_services_failure,
                    R.string.error_description_1039_google_play_services_failure,
                    R.string.error_negative_button_1039_google_play_services_failure,
                    R.string.error_positive_button_1039_google_play_services_failure,
                    new ErrorCallbacks(onCancel, onRetry));
        }
    }

    /**
     * Without extras, the presenter is attached plainly. With extras, dispatch follows a fixed
     * priority: transaction id plus token goes to the signing path, a matching dialog flag plus
     * message and title goes to the dialog path, and anything else goes to bindView with false.
     * For example, extras holding only a transaction id and no title fall through to bindView.
     */
    public static final void routeByIntent(SplashActivity activity) {
        final Intent intent = activity.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            bundle.toString();
            Logger3 logger = LogUtils.logger;
            TransactionToken transaction = new TransactionToken(null, null, 3);
            DialogMessage dialogMessage = new DialogMessage(null, null, 3);

            String transactionIdKey = StringTable.get(3290);
            transaction.transactionId = bundle.getString(transactionIdKey);
            String tokenIdKey = StringTable.get(3291);
            transaction.tokenId = bundle.getString(tokenIdKey);
            String dialogFlagKey = StringTable.get(3292);
            // dialogRequested is true only when the flag extra equals the expected string from the
            // string table.
            boolean dialogRequested = NullChecks.areEqual(bundle.getString(dialogFlagKey), StringTable.get(3293));
            String messageKey = StringTable.get(3294);
            dialogMessage.message = bundle.getString(messageKey);
            String titleKey = StringTable.get(3295);
            dialogMessage.title = bundle.getString(titleKey);
            // getExtras returns a copy, so the values already read survive; removing them from the
            // activity's own intent keeps a later pass over the same intent, such as after
            // recreate, from repeating the transaction or dialog.
            Intent currentIntent = activity.getIntent();
            currentIntent.removeExtra(transactionIdKey);
            currentIntent.removeExtra(tokenIdKey);
            currentIntent.removeExtra(dialogFlagKey);
            currentIntent.removeExtra(titleKey);
            currentIntent.removeExtra(messageKey);
            if (transaction.transactionId != null && transaction.tokenId != null) {
                ExtendedService presenter = activity.presenter;
                presenter.attachWith(activity, transaction);
            } else if (dialogRequested && dialogMessage.message != null && dialogMessage.title != null) {
                ExtendedService presenter = activity.presenter;
                presenter.attachWith(activity, dialogMessage);
            }
            else
            {
                ExtendedService presenter = activity.presenter;
                presenter.bindView(activity, false);
            }
        } else {
            ExtendedService presenter = activity.presenter;
            presenter.attach(activity);
        }
    }

    @Override
    public void openDisconnected(String description, Boolean primaryFlag, Boolean secondaryFlag) {
        SplashActivity activity = SplashActivity.this;
        String descriptionKey = StringTable.get(3298);
        Pair pair1 = new Pair<>(descriptionKey, description);
        String primaryFlagKey = StringTable.get(3299);
        Pair pair2 = new Pair<>(primaryFlagKey, primaryFlag);
        String secondaryFlagKey = StringTable.get(3300);
        Pair pair3 = new Pair<>(secondaryFlagKey, secondaryFlag);
        Pair[] entries = new Pair[]{pair1, pair2, pair3};

        // mapCapacity(3) sizes the map so three entries fit without a rehash.
        Map map = new LinkedHashMap(MapsKt.mapCapacity(3));

        Pair pair;
        for (int i = 0; i < 3; i++) {
            pair = entries[i];
            map.put(pair.getFirst(), pair.getSecond());
        }
        Intent intent = new Intent(activity, DisconnectedActivity.class);
        Object obj = map.get(descriptionKey);
        if(!(obj instanceof String)) {
            obj = null;
        }
        intent.putExtra(StringTable.get(3306), (String) obj);
        obj = map.get(primaryFlagKey);
        if(!(obj instanceof Boolean)) {
            obj = null;
        }
        // A Boolean argument resolves to the Serializable overload of putExtra, so a null flag is
        // stored as null rather than unboxed.
        intent.putExtra(primaryFlagKey, (Boolean) obj);
        obj = map.get(secondaryFlagKey);
        if(!(obj instanceof Boolean)) {
            obj = null;
        }
        intent.putExtra(secondaryFlagKey, (Boolean) obj);
        activity.startActivity(intent);
        // The new screen slides in while the splash stays still, and finish removes the splash
        // from the back stack.
        activity.overridePendingTransition(R.anim.enter_slide_in, R.anim.nothing);
        activity.finish();
    }

    @Override
    public void openHome() {
        MainActivity.navigator.launch(SplashActivity.this);
        // Finishing after the launch keeps Back from returning to the splash screen.
        finish();
    }

    @Override
    public void openLogin() {
        LoginActivity.navigator.launch(SplashActivity.this);
        finish();
    }

    @Override
    public void openMain(DialogMessage dialogMessage) {
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task makes MainActivity its root; putExtra accepting dialogMessage means
        // DialogMessage is Parcelable or Serializable.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(StringTable.get(3318), dialogMessage);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_slide_in, R.anim.nothing);
        finish();
    }

    @Override
    public String getGenericErrorTitle() {
        return getString(R.string.error_title_0_generic);
    }

    @Override
    public String getOkText() {
        return getString(android.R.string.ok);
    }

    @Override
    public String getGenericErrorDescription() {
        return getString(R.string.error_description_0_generic);
    }

    @Override
    public BaseActivity getActivity() {
        return SplashActivity.this;
    }

    @Override
    public void openSignTransaction(TransactionToken token) {
        // Unlike the other open methods, this does not finish, so the splash stays beneath the
        // signing screen.
        SignTransactionActivity.navigator.launchWithChallenge(this, token);
    }

    public static final class Navigator {
        private Navigator() {}

        /**
         * Delegates to the private constructor; the marker argument is ignored.
         */
        public Navigator(DefaultConstructorMarker marker) {
            this();
        }

        public final void restart(Activity origin) {
            Intent intent = new Intent(origin, SplashActivity.class);
            // A new task that clears the existing one, so the restarted splash is the only
            // activity left in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            origin.startActivity(intent);
            // Both animations are the empty one, so the restart shows no transition.
            origin.overridePendingTransition(R.anim.nothing, R.anim.nothing);
            origin.finish();
        }
    }
}
