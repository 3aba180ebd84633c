package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import mobile.santander.de.smartsign.R;

/**
 * The "how it works" screen opened from the menu: one TutorialFragment page per entry of the
 * overview arrays, in a pager whose pages shrink as they scroll away.
 */
public final class OverviewScreen extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_overview;
    }

    /**
     * Nothing to inject; each page builds its own.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public void setupViews() {
        View root = this.requireView();
        root.findViewById(R.id.ivToolbarFlame).setVisibility(View.GONE);
        root.findViewById(R.id.ivToolbarMenu).setVisibility(View.GONE);
        root.findViewById(R.id.ivToolbarBack).setOnClickListener(view -> this.requireActivity().onBackPressed());
    }

    @Override
    public void loadData() {
        String[] titles = this.getResources().getStringArray(R.array.overview_titles);
        String[] contents = this.getResources().getStringArray(R.array.overview_contents);
        ViewPager pager = this.requireView().findViewById(R.id.vpOverview);
        pager.setAdapter(new FragmentStatePagerAdapter(this.getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return new TutorialFragment().newInstance(titles[position], contents[position], 0, false);
            }
        });
        pager.setPageTransformer(false, new ParallaxPageTransformer(0.2f, 0f, 0f, 0f));
    }
}
