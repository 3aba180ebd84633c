package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Cover-flow settings for a pager: the pager, the scale step, the margin between cards and the
 * extra space. The enrollment activity fills the fields and builds a CoverTransformer from them.
 */
public final class CoverFlow {
    public ViewPager pager;
    public float scale;
    public float pagerMargin;
    public float spaceSize;
}
