/*
 * Hosts the home screen of a logged-in user and connects it to the onboarding presenter.
 * setupViews fills the base-class fields and presenter5 from a component built for this activity.
 * onStart hands the presenter any transaction token or dialog message carried by the launching
 * intent and attaches this activity as its view. onResume shows a session-expired dialog once the
 * session is no longer valid. The other methods are callbacks that the presenter and fragments use
 * to switch fragments, open the signing screen, confirm logout and run the in-app review flow,
 * whose review manager is created on first use.
 */
package mobile.santander.de.smartsign.presentation.view.main.home;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.presentation.base.BaseActivity;
import mobile.santander.de.smartsign.presentation.base.BaseActivityLoggedIn;
import mobile.santander.de.smartsign.presentation.view.sign_transaction.SignTransactionActivity;
import mobile.santander.de.smartsign.utils.SessionStore;

import unnamed.ActivityModule;
import unnamed.AppComponent2;
import unnamed.AppComponentApi;
import unnamed.CompleteCallback;
import unnamed.ConfirmDialogListener2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DetailListener;
import unnamed.DialogMessage;
import unnamed.ErrorDialogHandler;
import unnamed.FlowEvent;
import unnamed.FragmentNavigator;
import unnamed.HistoryFragment;
import unnamed.HomeMenuDialogFragment;
import kotlin.jvm.internal.Lambda;
import unnamed.Lazy2;
import unnamed.LazyFactory;
import unnamed.Listener;
import unnamed.MainFragment;
import unnamed.NullChecks;
import unnamed.OnboardingPresenter;
import unnamed.ReviewTaskListener;
import unnamed.StoreLinks;
import unnamed.Thunk;
import unnamed.TransactionToken;
import unnamed.UnitResult;

import strings.StringTable;

public final class MainActivity extends BaseActivityLoggedIn implements DetailListener, Listener {

    /**
     * Shared navigator; the marker argument exists only to reach the private constructor.
     */
    public static final MainNavigator navigator = new MainNavigator(null);
    @Inject
    public OnboardingPresenter presenter5;
    /**
     * Wraps the review manager factory: nothing is created in the constructor, and the first
     * getValue call in requestReviewFlow or requestReview builds the manager.
     */
    public final Lazy2 reviewManagerLazy;

    @Inject
    public MainActivity() {
        super();
        // Builds the review manager on first use
        final class CreateReviewManager extends Lambda implements Thunk {
            @Override
            public Object invoke() {
                // Uses the application context when there is one, so the manager is not tied to
                // this activity instance; the activity itself is the fallback when
                // getApplicationContext returns null.
                Context context = MainActivity.this;
                Context applicationContext = context.getApplicationContext();
                Context reviewContext = applicationContext != null ? applicationContext : context;
                return ReviewManagerFactory.create(reviewContext);
            }

            CreateReviewManager() {
                super(0);
            }
        }

        this.reviewManagerLazy = LazyFactory.lazy(new CreateReviewManager());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setupViews() {
        AppComponent2.Builder builder = AppComponent2.builder();
        AppComponentApi componentApi = this.getAppComponent();
        Objects.requireNonNull(componentApi);
        builder.dependencies = componentApi;
        builder.activityModule = new ActivityModule(this);
        // Same component setup as the login screen; only the presenter stored at the end differs.
        AppComponent2 appComponent2 = (AppComponent2) builder.build();
        this.presenter = appComponent2.contextHolderProvider.get();
        this.localeManager = appComponent2.localeManager();
        this.stringProvider = appComponent2.errorMessages();
        SessionStore sessionStore = appComponent2.dependencies.getSessionStore();
        Objects.requireNonNull(sessionStore, StringTable.get(4278));
        this.prefs = sessionStore;
        this.sessionManager = appComponent2.privateKeyFetchTaskProvider.get();
        this.settingsStore = appComponent2.fingerprintHelperProvider.get();
        OnboardingPresenter onboardingPresenter5 = appComponent2.onboardingPresenterProvider.get();
        this.presenter5 = onboardingPresenter5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // firstScreen is an inherited lazy value; its content is cast to MainFragment and put into
        // the main container on every creation.
        FragmentNavigator.Companion.replaceFragment((MainFragment) firstScreen.getValue(), this.getSupportFragmentManager(), R.id.mainContainer);
    }

    @Override
    public void onResume() {
        super.onResume();
        OnboardingPresenter onboardingPresenter5 = this.presenter5;
        if (onboardingPresenter5 == null) {
            NullChecks.throwCustomError(StringTable.get(4283));
        }

        // An invalid session opens the error dialog for FlowEvent.SESSION_EXPIRED, with the
        // presenter, its navigator, its preferences and the host activity as arguments; the
        // trailing arguments are passed as they stand.
        if (!onboardingPresenter5.preferences.isSessionValid()) {
            ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(onboardingPresenter5, onboardingPresenter5.navigator, onboardingPresenter5.preferences, onboardingPresenter5.view.getBaseActivity(), FlowEvent.SESSION_EXPIRED, null, 16, null);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        OnboardingPresenter onboardingPresenter5;
        // A transaction or message passed with the intent is handed to the presenter before the view is attached
        if (extras != null) {
            // Both keys are read before either is removed. The token takes precedence, so an
            // intent that carries both never hands its dialog message to the presenter.
            TransactionToken pendingNavigation = (TransactionToken) extras.getParcelable(StringTable.get(4286));
            DialogMessage dialogMessage = (DialogMessage) extras.getParcelable(StringTable.get(3318));
            // Both keys are removed whether or not a value was found under them.
            intent.removeExtra(StringTable.get(4286));
            intent.removeExtra(StringTable.get(3318));
            if (pendingNavigation != null) {
                onboardingPresenter5 = this.presenter5;
                if (onboardingPresenter5 == null) {
                    NullChecks.throwCustomError(StringTable.get(4285));
                }

                Objects.requireNonNull(onboardingPresenter5);
                NullChecks.checkParameterNotNull(this, StringTable.get(4288));
                NullChecks.checkParameterNotNull(pendingNavigation, StringTable.get(4289));
                onboardingPresenter5.pendingNavigation = pendingNavigation;
            } else if (dialogMessage != null) {
                onboardingPresenter5 = this.presenter5;
                if (onboardingPresenter5 == null) {
                    NullChecks.throwCustomError(StringTable.get(4285));
                }

                Objects.requireNonNull(onboardingPresenter5);
                NullChecks.checkParameterNotNull(this, StringTable.get(4288));
                NullChecks.checkParameterNotNull(dialogMessage, StringTable.get(4290));
                onboardingPresenter5.pendingError = dialogMessage;
            }
        }

        // Runs on every start, even when the intent has no extras. The extras are removed once
        // read, so a later start does not store the same token or message again.
        onboardingPresenter5 = this.presenter5;
        if (onboardingPresenter5 == null) {
            NullChecks.throwCustomError(StringTable.get(4285));
        }

        onboardingPresenter5.attachView(this);
    }

    @Override
    public void navigateBack() {
        // Uses the activity's default back handling, so a fragment back stack entry is popped
        // before the activity closes.
        this.onBackPressed();
    }

    @Override
    public void onRetry() {
        // Each retry builds a new history fragment and slides it in, replacing the current main
        // fragment, under a tag from the string table.
        HistoryFragment historyFragment = new HistoryFragment();
        FragmentNavigator.Companion.replaceWithSlideTransition(this.getMainFragment(), historyFragment, this.getSupportFragmentManager(), R.id.mainContainer, StringTable.get(4293));
    }

    @Override
    public void openSignTransaction(DialogMessage dialogMessage) {
        // The message travels as an intent extra, and the signing screen shows its transaction
        // display for it.
        SignTransactionActivity.navigator.launchWithRequest(this, dialogMessage);
    }

    @Override
    public void openSignTransactionWithData(TransactionToken tokenObject) {
        // The token travels under the extra key that selects the challenge display in the signing
        // screen.
        SignTransactionActivity.navigator.launchWithChallenge(this, tokenObject);
    }

    @Override
    public void onCancel() {
        HomeMenuDialogFragment homeMenuDialogFragment = new HomeMenuDialogFragment();
        OnboardingPresenter onboardingPresenter5 = this.presenter5;
        if (onboardingPresenter5 == null) {
            NullChecks.throwCustomError(StringTable.get(4280));
        }

        // Menu selections go to the presenter, not to this activity.
        homeMenuDialogFragment.listener = onboardingPresenter5;
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved; a dialog added that way is not restored with the state.
        this.getSupportFragmentManager().beginTransaction().add(homeMenuDialogFragment, StringTable.get(4279)).commitAllowingStateLoss();
    }

    @Override
    public void confirmLogout() {
        OnboardingPresenter onboardingPresenter5 = this.presenter5;
        if (onboardingPresenter5 == null) {
            NullChecks.throwCustomError(StringTable.get(4281));
        }

        // Shows a two-button dialog with the logout texts; the confirm listener is built around
        // the presenter so that the choice reaches it.
        onboardingPresenter5.navigator.showConfirmationRes(R.string.logout_title, R.string.logout_message, R.string.logout_cancel_btn, R.string.logout_confirm_btn, new ConfirmDialogListener2(onboardingPresenter5));
    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity)this;
    }

    @Override
    public void requestReviewFlow() {
        // The review request runs asynchronously, and its result is delivered to the
        // ReviewTaskListener added below.
        Task task = ((ReviewManager)this.reviewManagerLazy.getValue()).requestReviewFlow();
        NullChecks.checkNotNullFormatted(task, StringTable.get(4291));
        OnboardingPresenter onboardingPresenter5 = this.presenter5;
        if (onboardingPresenter5 == null) {
            NullChecks.throwCustomError(StringTable.get(4292));
        }

        final class OpenPlayStore extends Lambda implements Thunk {
            @Override
            public Object invoke() {
                Activity activity = MainActivity.this;
                Uri storeUri = (Uri) ((Lazy2) StoreLinks.playStoreUri).getValue();
                activity.startActivity(new Intent(StringTable.get(1350), storeUri));
                return UnitResult.INSTANCE;
            }

            OpenPlayStore() {
                super(0);
            }
        }

        // The fallback thunk opens the store link from StoreLinks with an intent action from the
        // string table. ReviewTaskListener receives it together with the presenter and decides
        // whether and when to run it.
        Thunk openStore = new OpenPlayStore();
        task.addOnCompleteListener(new ReviewTaskListener<>(onboardingPresenter5, openStore));
    }

    @Override
    public void requestReview(final ReviewInfo reviewInfo) {
        // Launches the review flow over this activity with the given ReviewInfo; its completion
        // goes to CompleteCallback with the presenter.
        Task task = ((ReviewManager)this.reviewManagerLazy.getValue()).launchReviewFlow(this, reviewInfo);
        NullChecks.checkNotNullFormatted(task, StringTable.get(4276));
        OnboardingPresenter onboardingPresenter5 = this.presenter5;
        if (onboardingPresenter5 == null) {
            NullChecks.throwCustomError(StringTable.get(4277));
        }

        task.addOnCompleteListener(new CompleteCallback<>(onboardingPresenter5));
    }

    public static final class MainNavigator {

        private MainNavigator() {
            super();
        }

        /**
         * Unlike the login navigator, this one resets the task, so the home screen starts a
         * cleared task. The caller is also finished explicitly.
         */
        public final void launch(final Activity activityInstance) {
            Intent intent = new Intent(activityInstance, MainActivity.class);
            // Starts a new task and clears the existing one
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activityInstance.startActivity(intent);
            activityInstance.overridePendingTransition(R.anim.enter_slide_in, R.anim.nothing);
            activityInstance.finish();
        }

        public MainNavigator(DefaultConstructorMarker marker) {
            this();
        }
    }
}
