/*
 * Drives the enrollment wizard of three or four steps: a cover-flow pager of cards and a step
 * indicator show progress, while a fragment in the container shows the current step. setupViews
 * fills the injected fields from a component built on the app component, and onStart attaches the
 * activity to the step presenter, sets up the steps and picks the step to resume at. The show-step
 * methods fill in fragment arguments, then queue the fragment swap through a fragment dispatcher
 * created on first use. onResult maps each finished step to the next one or to the login or main
 * screen.
 */
package mobile.santander.de.smartsign.presentation.view.enrollement;
import unnamed.LazyFactory;
import kotlin.jvm.internal.Lambda;
import unnamed.Lazy2;
import unnamed.Thunk;
import unnamed.UnitResult;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import me.crosswall.lib.coverflow.core.PagerContainer;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.presentation.base.BaseActivity;
import mobile.santander.de.smartsign.presentation.view.custom.CustomStepsIndicator;
import mobile.santander.de.smartsign.presentation.view.login.disconnected.DisconnectedActivity;
import mobile.santander.de.smartsign.presentation.view.login.enrolled.LoginActivity;
import mobile.santander.de.smartsign.presentation.view.main.home.MainActivity;
import mobile.santander.de.smartsign.utils.FragmentDispatcher;
import mobile.santander.de.smartsign.utils.SessionStore;

import unnamed.ActivityModule;
import unnamed.AppComponent2;
import unnamed.AppComponentApi;
import unnamed.BaseFragment;
import unnamed.BiometricEnrollmentStepFragment;
import unnamed.EnrollmentPagerAdapter;
import unnamed.EnrollmentStatus;
import unnamed.EnrollmentStepOneFragment;
import unnamed.FragmentNavigator;
import unnamed.LifecycleListener;
import unnamed.PinEnrollmentFragment;
import unnamed.ResultListener;
import unnamed.SignStepFourFragment;
import unnamed.StepPresenter;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.CoverFlow;
import unnamed.CoverTransformer;

import z.StringTable;

public final class EnrollementActivity extends BaseActivity implements LifecycleListener, ResultListener {

    public static final Companion companion = new Companion(null);

    /**
     * Views are memoised by id in a map created on first use. A lookup that finds nothing stores
     * null, so a missing view is searched for again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View viewFindViewById = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), viewFindViewById);
            return viewFindViewById;
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 32 is the framework's adjust-resize soft input mode, so the window shrinks rather than
        // hiding fields under the keyboard.
        getWindow().setSoftInputMode(32);
    }

    @Override
    public void setupViews() {
        // The component is built here because the app component must already exist; requireNonNull
        // throws at once if it does not, rather than failing later inside the build.
        AppComponent2.Builder builder = AppComponent2.builder();
        AppComponentApi appComponent = getAppComponent();
        Objects.requireNonNull(appComponent);
        builder.dependencies = appComponent;
        builder.activityModule = new ActivityModule(this);
        AppComponent2 appComponent2Build = (AppComponent2) builder.build();
        this.presenter = appComponent2Build.contextHolderProvider.get();
        this.localeManager = appComponent2Build.localeManager();
        this.stringProvider = appComponent2Build.errorMessages();
        SessionStore prefs = appComponent2Build.dependencies.getSessionStore();
        // Throws with the given message if the session store is missing, so the prefs field is
        // never null after setup.
        Objects.requireNonNull(prefs, StringTable.get(6955));
        this.prefs = prefs;
        this.presenter2 = appComponent2Build.repositoryProvider.get();
    }

    @Override
    public void showFirstStep(int fragmentIndex, String token) {
        // The fragment is a single lazy instance, so each call replaces its arguments on the same
        // object.
        Fragment fragment1FirstStepFragment = (EnrollmentStepOneFragment) this.firstStepFragment.getValue();
        Bundle bundle = new Bundle();
        bundle.putString(StringTable.get(6953), token);
        fragment1FirstStepFragment.setArguments(bundle);

        // Unlike the other steps, the indicator and pager move at once, and only the fragment swap
        // waits for the dispatcher. this.pager must already be set by setupSteps.
        CustomStepsIndicator stepsIndicator = (CustomStepsIndicator) this.findCachedView(R.id.stepsIndicator);
        stepsIndicator.setStep(fragmentIndex);

        ViewPager pager = this.pager;
        pager.setCurrentItem(fragmentIndex);

        final class ShowFirstStepAction extends Lambda implements Thunk {
            @Override
            public Object invoke() {
                // Swaps in the first-step fragment through the shared navigator rather than
                // showStepFragment, so no fade animation is set here.
                FragmentNavigator.Companion.replaceFragment(
                    (EnrollmentStepOneFragment) EnrollementActivity.this.firstStepFragment.getValue(),
                    EnrollementActivity.this.getSupportFragmentManager(),
                    R.id.containerFL);
                return UnitResult.INSTANCE;
            }

            public ShowFirstStepAction() {
                super(0);
            }
        }
        this.getFragmentDispatcher().runWhenResumed(new ShowFirstStepAction());
    }

    @Override
    public void showSecondStep(int fragmentIndex, String customerSign, String requestId) {
        Fragment fragment2 = (PinEnrollmentFragment) this.secondStepFragment.getValue();
        Bundle bundle = new Bundle();
        bundle.putString(StringTable.get(6971), customerSign);
        bundle.putString(StringTable.get(6972), requestId);
        fragment2.setArguments(bundle);

        // The indicator and pager are updated by showStepFragment when this action runs, not when
        // showSecondStep is called.
        final class ShowSecondStepAction extends Lambda implements Thunk {
            @Override
            public Object invoke() {
                EnrollementActivity activity = EnrollementActivity.this;
                EnrollementActivity.showStepFragment(activity,
                    (PinEnrollmentFragment) activity.secondStepFragment.getValue(), fragmentIndex);
                return UnitResult.INSTANCE;
            }

            public ShowSecondStepAction() {
                super(0);
            }
        }
        this.getFragmentDispatcher().runWhenResumed(new ShowSecondStepAction());
    }

    @Override
    public void showThirdStep(int fragmentIndex) {
        final class ShowThirdStepAction extends Lambda implements Thunk {
            @Override
            public Object invoke() {
                EnrollementActivity activity = EnrollementActivity.this;
                EnrollementActivity.showStepFragment(activity,
                    (BiometricEnrollmentStepFragment) activity.thirdStepFragment.getValue(), fragmentIndex);
                return UnitResult.INSTANCE;
            }

            public ShowThirdStepAction() {
                super(0);
            }
        }
        FragmentDispatcher fragmentDispatcher = this.getFragmentDispatcher();
        fragmentDispatcher.runWhenResumed(new ShowThirdStepAction());
    }

    @Override
    public void showFourthStep(int fragmentIndex) {
        final class ShowFourthStepAction extends Lambda implements Thunk {
            @Override
            public Object invoke() {
                EnrollementActivity activity = EnrollementActivity.this;
                EnrollementActivity.showStepFragment(activity,
                    (SignStepFourFragment) activity.fourthStepFragment.getValue(), fragmentIndex);
                return UnitResult.INSTANCE;
            }

            public ShowFourthStepAction() {
                super(0);
            }
        }
        FragmentDispatcher fragmentDispatcher = this.getFragmentDispatcher();
        fragmentDispatcher.runWhenResumed(new ShowFourthStepAction());
    }

    @Override
    public void setupSteps(int arrayId, int stepCount) {

        CustomStepsIndicator stepsIndicator = (CustomStepsIndicator) findCachedView(R.id.stepsIndicator);
        stepsIndicator.setSteps(stepCount);

        PagerContainer pagerContainer = (PagerContainer) findCachedView(R.id.pagerContainer);
        ViewPager viewPager = pagerContainer.getViewPager();
        this.pager = viewPager;

        // Sizes the pager to the card dimensions once the container has been laid out
        viewPager.post(new Runnable() {
            @Override
            public final void run() {
                EnrollementActivity activity = EnrollementActivity.this;
                TypedValue widthPercentage = new TypedValue();
                activity.getResources().getValue(R.dimen.enrollment_card_width_percentage, widthPercentage, true);

                FrameLayout pagerContainer = (PagerContainer) activity.findCachedView(R.id.pagerContainer);
                // For a container 1000 px wide and a width percentage of 0.8, the card is 800 px
                // wide; with ratio integers 16 and 10 the float division gives 1.6, so the height
                // is 500 px.
                int cardWidth = (int) ((float) pagerContainer.getWidth() * widthPercentage.getFloat());
                int cardHeight = (int) ((float) cardWidth / ((float) activity.getResources()
                    .getInteger(R.integer.enrollment_card_aspect_ratio_width) / activity.getResources()
                    .getInteger(R.integer.enrollment_card_aspect_ratio_height)));

                ViewGroup viewPager = activity.pager;

                FrameLayout.LayoutParams viewPagerLayoutParams = new FrameLayout.LayoutParams(cardWidth, cardHeight);
                // Gravity 17 is the framework's center value, so the sized pager sits in the
                // middle of its container.
                viewPagerLayoutParams.gravity = 17;
                viewPager.setLayoutParams(viewPagerLayoutParams);
            }
        });

        ViewPager pager = this.pager;

        // The array entries become the card labels; its length should match stepCount so the
        // indicator and pager agree.
        String[] stringArray = getResources().getStringArray(arrayId);
        List items = ArraysKt.asList(stringArray);

        pager.setAdapter(new EnrollmentPagerAdapter(items, this));
        ViewGroup pageS = this.pager;

        // Turning clipping off lets neighbouring cards draw outside the pager bounds, which the
        // cover-flow layout relies on.
        pageS.setClipChildren(false);
        ViewPager viewPagerS = this.pager;

        // A limit of 4 keeps every card of a four-step wizard alive on each side, so cards are not
        // rebuilt while paging.
        viewPagerS.setOffscreenPageLimit(4);
        ViewPager viewPagerC = this.pager;

        viewPagerC.setCurrentItem(0);
        CoverFlow coverFlow = new CoverFlow();
        coverFlow.pager = this.pager;
        // Side cards are scaled by 0.2 and no extra space is added; the margin comes from a
        // dimension resource in pixels.
        coverFlow.scale = 0.2F;
        coverFlow.pagerMargin = getResources().getDimensionPixelSize(R.dimen.pager_margin);
        coverFlow.spaceSize = 0.0F;
        ViewPager coverPager = coverFlow.pager;
        float scale = coverFlow.scale;
        float pagerMargin = coverFlow.pagerMargin;
        float spaceSize = coverFlow.spaceSize;
        // The transformer is only set when a pager was assigned, which always holds here since it
        // was just taken from the container.
        if (coverPager != null) {
            coverPager.setPageTransformer(false, new CoverTransformer(scale, pagerMargin, spaceSize, 0.0F));
        }

        // The toolbar's back, flame and menu icons are hidden so the wizard cannot be left from
        // the toolbar.
        ImageView backView = (ImageView) findCachedView(R.id.ivToolbarBack);
        backView.setVisibility(View.GONE);

        ImageView flameView = (ImageView) findCachedView(R.id.ivToolbarFlame);
        flameView.setVisibility(View.GONE);

        ImageView menuView = (ImageView) findCachedView(R.id.ivToolbarMenu);
        menuView.setVisibility(View.GONE);

        TextView titleView = (TextView) findCachedView(R.id.tvToolbarTitle);
        titleView.setText(getResources().getString(R.string.activate_smart_sign_title_enrollment));

    }

    /**
     * Shared by steps two to four: replaces the container contents with a fade, then moves the
     * indicator and pager to the same index. A null fragment skips the swap but still moves the
     * indicator.
     */
    public static final void showStepFragment(EnrollementActivity activity, BaseFragment fragment, int index) {
        FragmentManager fm = activity.getSupportFragmentManager();

        if (fragment != null) {
            FragmentTransaction fts = null;

            if (fm != null) {
                fts = fm.beginTransaction();
            }

            if (fts != null) {
                fts.setCustomAnimations(R.animator.fade_in, R.animator.fade_out);
            }

            if (fts != null) {
                FragmentTransaction replaced = fts.replace(R.id.containerFL, fragment);
                if (replaced != null) {
                    // Committing while allowing state loss avoids the exception a plain commit
                    // throws when state has already been saved, since the dispatcher can run this
                    // later.
                    replaced.commitAllowingStateLoss();
                }
            }
        }

        CustomStepsIndicator stepsIndicator = (CustomStepsIndicator) activity.findCachedView(R.id.stepsIndicator);
        stepsIndicator.setStep(index);

        ViewPager pager = activity.pager;

        pager.setCurrentItem(index);
    }

    @Override
    public void onStart() {
        super.onStart();
        StepPresenter presenter = this.presenter2;
        // The view is set first because setupSteps and showStep both call back through
        // presenter.view.
        presenter.view = this;

        // An availability of 1 selects the four-card array with the biometric step; any other
        // value gives three cards.
        boolean fourSteps = presenter.biometrics.getAvailability() == 1;
        presenter.hasFourSteps = fourSteps;
        if (fourSteps) {
            presenter.view.setupSteps(R.array.enrollement_items_4, 4);
        } else {
            presenter.view.setupSteps(R.array.enrollement_items_3, 3);
        }

        // Resume at the first step whose data is still missing
        EnrollmentStatus status = presenter.enrollmentStatus;
        // Resulting values: enrollment already stored as done → 3. No signature → -1. Signature but no PIN → 0.
        // PIN with the biometric step pending → 1. No final data → 2. Otherwise → 3.
        int step = 0;
        if (status.storage.getState() == SessionStore.SessionState.NONE) {
            if (status.signatureData == null) {
                step = -1;
            } else if (status.pinData != null) {
                if (!status.biometricStepDone) {
                    step = 1;
                } else if (status.finalStepData == null) {
                    step = 2;
                } else {
                    step = 3;
                }
            }
        } else {
            step = 3;
        }
        // showStep runs only after setupSteps so that the pager it moves already exists.
        presenter.showStep(step);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each field exists only while its step fragment is shown; a null lookup skips saving that
        // value.
        TextInputEditText csigne = (TextInputEditText) this.findCachedView(R.id.customerSignatureET);
        if (csigne != null) {
            StepPresenter customerSignature = this.presenter2;

            // The typed texts are stored as presenter extras under string-table keys so they can
            // be restored after recreation.
            String var10001 = String.valueOf(csigne.getText());
            customerSignature.putExtra(StringTable.get(6966), var10001);
        }

        TextInputEditText signature = (TextInputEditText) this.findCachedView(R.id.pin1ET);
        if (signature != null) {
            StepPresenter pin1 = this.presenter2;

            String var10002 = String.valueOf(signature.getText());
            pin1.putExtra(StringTable.get(6967), var10002);
        }

        TextInputEditText pin1x = (TextInputEditText) this.findCachedView(R.id.pin2ET);
        if (pin1x != null) {
            StepPresenter pin2 = this.presenter2;

            String var10003 = String.valueOf(pin1x.getText());
            pin2.putExtra(StringTable.get(6968), var10003);
        }

    }

    @Override
    public void onResult(int completedStep) {
        StepPresenter presenter = this.presenter2;
        if (completedStep == -1) {
            presenter.showStep(0);
        } else {
            int nextStep = 1;
            if (completedStep != 0) {
                if (completedStep == 1) {
                    presenter.showStep(2);
                    return;
                }
                nextStep = 3;
                if (completedStep != 2) {
                    if (completedStep != 3) {
                        return;
                    }
                    if (!presenter.loginState.isSessionValid()) {
                        presenter.view.navigateToLogin();
                        return;
                    }
                    presenter.view.navigateToMain();
                    return;
                }
                // Without the fourth step, finishing the third one completes the enrollment
                if (!presenter.hasFourSteps) {
                    presenter.view.navigateToMain();
                    return;
                }
            }
            presenter.showStep(nextStep);
        }
    }

    @Override
    public void onDismissed() {
        // A dismissal leaves the wizard for the disconnected screen.
        DisconnectedActivity.Companion.start(this);
    }

    @Override
    public void navigateToLogin() {
        LoginActivity.navigator.launch(this);
    }

    @Override
    public void navigateToMain() {
        MainActivity.navigator.launch(this);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the dispatcher the activity is resumed, the counterpart of the runWhenResumed
        // calls made by the show-step methods.
        getFragmentDispatcher().resume();
    }

    /**
     * Set in the constructor, since its factory needs a reference to this activity.
     */
    public final Lazy2 fragmentDispatcher;

    /**
     * Each step fragment is created by its factory on the first getValue and the same instance is
     * reused afterwards.
     */
    public final Lazy2 firstStepFragment = LazyFactory.create(EnrollementFirstFragmentFactory.INSTANCE);

    public final Lazy2 secondStepFragment = LazyFactory.create(EnrollementSecondFragmentFactory.INSTANCE);

    public final Lazy2 thirdStepFragment = LazyFactory.create(EnrollementThirdFragmentFactory.INSTANCE);

    public final Lazy2 fourthStepFragment = LazyFactory.create(EnrollementFourthFragmentFactory.INSTANCE);

    public HashMap viewCache;

    /**
     * Assigned from the pager container in setupSteps and null until then.
     */
    public ViewPager pager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enrollement;
    }

    @Inject
    public StepPresenter presenter2;

    public final FragmentDispatcher getFragmentDispatcher() {
        return (FragmentDispatcher) this.fragmentDispatcher.getValue();
    }

    public EnrollementActivity() {
        final class CreateFragmentDispatcher extends Lambda implements Thunk {
            @Override
            public Object invoke() {
                return new FragmentDispatcher(EnrollementActivity.this);
            }

            public CreateFragmentDispatcher() {
                super(0);
            }
        }
        // Wrapped lazily so the dispatcher is only created on first use, after construction.
        this.fragmentDispatcher = LazyFactory.create(new CreateFragmentDispatcher());
    }

    /**
     * Holds no members; the static companion field is its only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
