/*
 * Base for fragments that ties the fragment lifecycle to a fixed series of abstract hooks.
 * initPresenter runs in onCreate, and the view is inflated from getLayoutId. setupViews and then
 * loadData run once the view exists, and releaseViews runs after the view is destroyed. Loading
 * indicators, logout and restart are forwarded to the host activity, which the loading methods
 * expect to be a BaseActivity. The context field, set in onAttach, is the only state the class
 * keeps.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import mobile.santander.de.smartsign.presentation.SmartSignApplication;
import mobile.santander.de.smartsign.presentation.base.BaseActivity;
import mobile.santander.de.smartsign.presentation.view.splash.SplashActivity;

public abstract class BaseFragment extends Fragment implements ActivityHost {
    /**
     * Set in onAttach from getBaseActivity, so it stays null before attachment or when the host is
     * not a BaseActivity; the Context passed to onAttach is only null-checked and not stored.
     */
    public Context context;

    /**
     * Returning 0 makes onCreateView fall back to the superclass view instead of inflating a
     * layout.
     */
    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void setupViews();

    public void releaseViews() {
    }

    public abstract void loadData();

    /**
     * Fails through checkNotNull when the fragment is detached; otherwise it builds a new
     * ActivityModule around the current activity on every call.
     */
    public final ActivityModule createNavigator() {
        FragmentActivity activity = this.getActivity();
        NullChecks.checkNotNull(activity);
        return new ActivityModule(activity);
    }

    /**
     * Throws NullPointerException when the fragment is detached, because the application is then
     * null; the cast to the application subclass fails for any other Application type.
     */
    public final AppComponentApi getAppComponent() {
        Activity activity = this.getActivity();
        Application application = activity != null ? activity.getApplication() : null;
        Objects.requireNonNull(application, Strings2.strings.get(5974));
        return ((SmartSignApplication) application).getAppComponent();
    }

    @Override
    public void hideLoading(boolean isLoading) {
        FragmentActivity activity = this.getActivity();
        // A detached fragment ignores the call; an attached one casts its host to BaseActivity,
        // which throws ClassCastException for any other activity type.
        if (activity != null) {
            ((BaseActivity) activity).hideLoading(isLoading);
        } else {
            Logger3 logger = LogUtils.logger;
        }
    }

    @Override
    public void showLoading() {
        FragmentActivity activity = this.getActivity();
        // Same forwarding as hideLoading: the call is ignored when detached, and a
        // ClassCastException is thrown if the host is not a BaseActivity.
        if (activity != null) {
            ((BaseActivity) activity).showLoading();
        } else {
            Logger3 logger = LogUtils.logger;
        }
    }

    public void logout() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Logging out ends the session and starts again at the splash, which routes to login.
            SplashActivity.navigator.restart(activity);
        } else {
            Logger3 logger = LogUtils.logger;
        }
    }

    public void restartApp() {
        SplashActivity.Navigator companion = SplashActivity.navigator;
        FragmentActivity activity = this.getActivity();
        // Unlike logout, which ignores a detached fragment, this throws NullPointerException when
        // no activity is attached.
        Objects.requireNonNull(activity, Strings2.strings.get(5973));
        companion.restart(activity);
    }

    public BaseActivity getBaseActivity() {
        FragmentActivity act = this.getActivity();
        // Returns null when detached or when the host is not a BaseActivity, rather than throwing
        // like the loading methods.
        return act instanceof BaseActivity ? (BaseActivity) act : null;
    }

    @Override
    public void onAttach(Context context) {
        NullChecks.checkParameterNotNull(context, Strings2.strings.get(5975));
        // The field is read through getActivity, not from the context argument, so it holds only a
        // BaseActivity or null.
        this.context = this.getBaseActivity();
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created after super.onCreate and before any view exists, so setupViews
        // and loadData can use it.
        this.initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, Strings2.strings.get(5976));
        View view = super.onCreateView(inflater, container, savedInstanceState);
        int layoutId = this.getLayoutId();
        // With attachToRoot false the inflated root is returned without being added to container;
        // a zero layout id returns the superclass result instead.
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // releaseViews runs only after the superclass callback has finished.
        this.releaseViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, Strings2.strings.get(5977));
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs before loadData so views are configured before loading starts; both run
        // again each time the view is recreated.
        this.setupViews();
        this.loadData();
    }
}
