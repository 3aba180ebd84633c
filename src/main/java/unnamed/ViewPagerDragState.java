/*
 * Mutable holder that pairs a ViewPager with three float coordinates; it has no behaviour of its
 * own.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerDragState {

    public ViewPager viewPager;
    public float lastX;
    public float startX;
    public float startY;

}
