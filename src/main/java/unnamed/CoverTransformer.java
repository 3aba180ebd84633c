package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Cover-flow page transformer: cards away from the centre shrink by the scale step and are pulled
 * in by the pager margin, so the neighbours show beside the current card.
 */
public final class CoverTransformer implements ViewPager.PageTransformer {
    public final float scale;
    public final float pagerMargin;
    public final float spaceValue;
    public final float rotationY;

    public CoverTransformer(float scale, float pagerMargin, float spaceValue, float rotationY) {
        this.scale = scale;
        this.pagerMargin = pagerMargin;
        this.spaceValue = spaceValue;
        this.rotationY = rotationY;
    }

    @Override
    public void transformPage(View page, float position) {
        if (scale != 0f) {
            float realScale = Math.max(0.3f, Math.min(1f, 1 - Math.abs(position * scale)));
            page.setScaleX(realScale);
            page.setScaleY(realScale);
        }
        if (pagerMargin != 0f) {
            float realPagerMargin = position * pagerMargin;
            if (spaceValue != 0f) {
                realPagerMargin += Math.signum(position) * Math.max(0f, Math.min(50f, Math.abs(position * spaceValue)));
            }
            page.setTranslationX(realPagerMargin);
        }
        if (rotationY != 0f) {
            page.setRotationY(Math.max(-rotationY, Math.min(rotationY, position * rotationY)));
        }
    }
}
