/*
 * Shows a static forgot-password screen. loadData fills the toolbar title, hides the menu and
 * flame icons, underlines the password link, and wires the back, link and OK clicks to the
 * navigator taken from the host in onAttach. Views are looked up through findViewCached, which
 * keeps an id-to-view map that releaseViews and onDestroyView empty when the view hierarchy goes
 * away. initPresenter creates the view model, and setupViews only checks that it exists.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;

public final class ForgotPasswordFragment extends BaseFragment {
    /**
     * Set in onAttach from the host context and null before attach.
     */
    public ForgotPasswordNavigator navigator;
    public HashMap viewCache;

    @Inject
    public ForgotPasswordViewModel viewModel;

    /**
     * The click listeners use this, so a click that arrives without a navigator raises the
     * NullChecks error rather than a bare NullPointerException.
     */
    public static final ForgotPasswordNavigator requireNavigator(ForgotPasswordFragment forgotPasswordFragment) {
        ForgotPasswordNavigator forgotPasswordNavigator = forgotPasswordFragment.navigator;
        if (forgotPasswordNavigator != null) {
            return forgotPasswordNavigator;
        }
        NullChecks.throwCustomError(StringResources.Decoder.get(578));
        throw null;
    }

    @Override
    public void initPresenter() {
        AppComponent2.Builder builder = AppComponent2.builder();
        AppComponentApi appComponent = getAppComponent();
        // getAppComponent must return non-null, or requireNonNull throws.
        Objects.requireNonNull(appComponent);
        builder.dependencies = appComponent;
        builder.activityModule = createNavigator();
        builder.build();
        this.viewModel = new ForgotPasswordViewModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // The cached views belong to the destroyed hierarchy, so keeping them would hand stale
            // views to the next loadData.
            hashMap.clear();
        }
    }

    @Override
    public void setupViews() {
        ForgotPasswordViewModel forgotPasswordViewModel = this.viewModel;
        // Fails when initPresenter has not run first.
        if (forgotPasswordViewModel == null) {
            NullChecks.throwCustomError(StringResources.Decoder.get(580));
            throw null;
        }
        Objects.requireNonNull(forgotPasswordViewModel);
        NullChecks.checkParameterNotNull(this, StringResources.Decoder.get(579));
    }

    @Override
    public void loadData() {
        // Each toolbar view is checked for null before its cast, so a layout without that view
        // fails here with the given label.
        View findViewCached = findViewCached(R.id.tvToolbarTitle);
        NullChecks.checkNotNullFormatted(findViewCached, StringResources.Decoder.get(581));
        ((TextView) findViewCached).setText(getResources().getString(R.string.forgot_password_title));
        View findViewCached2 = findViewCached(R.id.ivToolbarBack);
        NullChecks.checkNotNullFormatted(findViewCached2, StringResources.Decoder.get(582));
        ImageView imageView = (ImageView) findViewCached2;
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                ForgotPasswordFragment.requireNavigator(ForgotPasswordFragment.this).goBack();
            }
        });
        View findViewCached3 = findViewCached(R.id.ivToolbarMenu);
        NullChecks.checkNotNullFormatted(findViewCached3, StringResources.Decoder.get(583));
        ((ImageView) findViewCached3).setVisibility(View.GONE);
        View findViewCached4 = findViewCached(R.id.ivToolbarFlame);
        NullChecks.checkNotNullFormatted(findViewCached4, StringResources.Decoder.get(584));
        ((ImageView) findViewCached4).setVisibility(View.GONE);
        TextView textView = (TextView) findViewCached(R.id.tvForgotPasswordLink);
        ViewUtils.underline(textView);
        // Both the back arrow and the OK button call goBack; only the link calls openPasswordLink.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ForgotPasswordFragment.requireNavigator(ForgotPasswordFragment.this).openPasswordLink();
            }
        });
        ((TextView) findViewCached(R.id.tvOkButton)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                ForgotPasswordFragment.requireNavigator(ForgotPasswordFragment.this).goBack();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    public void releaseViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onAttach(Context context) {
        NullChecks.checkParameterNotNull(context, StringResources.Decoder.get(585));
        super.onAttach(context);
        // The host activity must implement ForgotPasswordNavigator, or this cast throws
        // ClassCastException during attach.
        this.navigator = (ForgotPasswordNavigator) context;
    }

    /**
     * Returns null when the fragment has no view yet. A lookup that finds nothing is stored as
     * null, which the next call treats as a miss and searches again.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
