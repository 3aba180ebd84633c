// Stand-in for me.crosswall.lib.coverflow.core.PagerContainer (coverflow library): a FrameLayout
// that holds one ViewPager and hands it out.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class PagerContainer extends FrameLayout {

    private ViewPager pager;

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A first child that is not a ViewPager leaves pager null in this stub, unlike the
        // library, which throws IllegalStateException.
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewPager) {
            pager = (ViewPager) getChildAt(0);
        }
    }

    public ViewPager getViewPager() {
        return pager;
    }
}
