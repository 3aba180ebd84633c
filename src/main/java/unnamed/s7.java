package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Cover-flow settings for a pager: the pager, the scale step, the margin between cards and the
 * extra space. The enrollment activity fills the fields and builds a t7 from them.
 */
public final class s7 {
    public ViewPager a;
    public float b;
    public float c;
    public float d;
}
