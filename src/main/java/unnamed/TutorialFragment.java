/*
 * Shows one tutorial page with a title, HTML content that may contain clickable links, and an
 * image, all set by newInstance and applied in loadData. initPresenter must run before setupViews,
 * which throws if no presenter is present. Views are looked up through a cache keyed by resource
 * id, and releaseViews empties it when the view hierarchy is destroyed.
 */
package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;

/**
 * Tutorial Fragment
 */
public final class TutorialFragment extends BaseFragment {

    @Inject
    public DefaultDialogHandler presenter;

    public String title = Strings2.resources.get(1923);
    /**
     * content starts as the same default text as title until newInstance replaces both.
     */
    public String content = title;
    public int imageResId;

    public boolean linksClickable;
    public HashMap viewCache;

    /**
     * Throws when the presenter was never injected, so initPresenter must run first.
     */
    @Override
    public void setupViews() {
        DefaultDialogHandler presenter = this.presenter;
        if (presenter == null) {
            NullChecks.throwCustomError(Strings2.resources.get(1925));
            throw null;
        }

        Objects.requireNonNull(presenter);
        NullChecks.checkParameterNotNull(this, Strings2.resources.get(1924));
    }

    @Override
    public void initPresenter() {
        AppComponent2.Builder builder = AppComponent2.builder();
        AppComponentApi appComponent = getAppComponent();
        Objects.requireNonNull(appComponent);
        builder.dependencies = appComponent;
        builder.activityModule = createNavigator();
        // The built component is discarded and the presenter is created directly, so the @Inject
        // field is filled here.
        builder.build();
        presenter = new DefaultDialogHandler();
    }

    @Override
    public void loadData() {
        TextView tvTutoTitle = (TextView) findViewCached(R.id.tvTutoTitle);
        NullChecks.checkNotNullFormatted(tvTutoTitle, Strings2.resources.get(1926));
        tvTutoTitle.setText(title);

        TextView tvTutoContent = (TextView) findViewCached(R.id.tvTutoContent);
        String html = content;
        NullChecks.checkParameterNotNull(tvTutoContent, Strings2.resources.get(1927));
        NullChecks.checkParameterNotNull(html, Strings2.resources.get(1928));

        // Android N and later take an explicit compact HTML mode; older versions use the
        // single-argument parser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvTutoContent.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvTutoContent.setText(Html.fromHtml(html));
        }

        // Links respond to taps only when a movement method is set, so both are applied together,
        // with the link colour set to purple.
        if (linksClickable) {
            tvTutoContent.setLinksClickable(true);
            tvTutoContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvTutoContent.setLinkTextColor(tvTutoContent.getContext().getColor(R.color.purple));
        }

        ImageView ivFragmentTutoImage = (ImageView) findViewCached(R.id.ivFragmentTutoImage);
        ivFragmentTutoImage.setImageResource(imageResId);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tuto;
    }

    public View findViewCached(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(resId);
        if (view == null) {
            View root = getView();
            // Before the fragment has a view this returns null and caches nothing, so a later call
            // can still find the view.
            if (root == null) {
                return null;
            }
            view = root.findViewById(resId);
            // A null lookup result is stored too, but the null check above means it is looked up
            // again next time.
            viewCache.put(resId, view);
        }

        return view;
    }

    /**
     * Create New Instance of Tutorial Fragment
     */
    public final TutorialFragment newInstance(String title, String content, int imageResId, boolean makeLinksClickable) {
        NullChecks.checkParameterNotNull(title, Strings2.resources.get(1929));
        NullChecks.checkParameterNotNull(content, Strings2.resources.get(1930));

        TutorialFragment tutorialFragment = new TutorialFragment();
        tutorialFragment.title = title;
        tutorialFragment.content = content;
        tutorialFragment.imageResId = imageResId;
        tutorialFragment.linksClickable = makeLinksClickable;
        return tutorialFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps the cache from returning views of the old
        // hierarchy once the view is recreated.
        releaseViews();
    }

    @Override
    public void releaseViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

}
