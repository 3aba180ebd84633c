/*
 * ViewPager adapter that builds one page per step title. instantiateItem inflates a fresh item
 * view, sets the title, and picks a background tint and a done icon by position. It adds the view
 * to the container and returns the view itself as the page key. isViewFromObject compares view and
 * key for equality, destroyItem removes that view, and the page count is the size of the titles
 * list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import mobile.santander.de.smartsign.R;

public final class EnrollmentPagerAdapter extends PagerAdapter {

    public final List<String> steps;
    public final Context context;

    public EnrollmentPagerAdapter(List<String> titles, Context context) {
        steps = titles;
        this.context = context;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        NullChecks.checkParameterNotNull(container, Strings.resolve(27));
        NullChecks.checkParameterNotNull(object, Strings.resolve(28));
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.steps.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        NullChecks.checkParameterNotNull(container, Strings.resolve(29));
        // Inflated with a null parent so it can be attached by addView below; with no parent, the
        // item root's layout_ attributes from XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_enrollement, null);
        View titleView = view.findViewById(R.id.tv_item);
        NullChecks.checkNotNullFormatted(titleView, Strings.resolve(30));
        TextView title = (TextView) titleView;
        View doneView = view.findViewById(R.id.iv_item);
        String viewMessage = Strings.resolve(31);
        NullChecks.checkStateNotNull(doneView, viewMessage);
        ImageView done = (ImageView) doneView;
        View backgroundView = view.findViewById(R.id.ivItemBackground);
        NullChecks.checkStateNotNull(backgroundView, viewMessage);
        ImageView backgroundDrawable = (ImageView) backgroundView;
        // Hidden by default; only the final-step cases below show it.
        done.setVisibility(View.GONE);
        title.setText(this.steps.get(position));
        // The tint depends on both position and list size. With four steps, index 2 gets the step3
        // tint, and index 3 gets the step4 tint plus the done icon. With three steps, index 2 is
        // the last page and gets the step4 tint and done icon. Index 4 and above keep the default
        // look.
        switch (position + 1) {
            case 1:
                backgroundDrawable.setColorFilter(ContextCompat.getColor(this.context, R.color.enrollment_step1));
                break;
            case 2:
                backgroundDrawable.setColorFilter(ContextCompat.getColor(this.context, R.color.enrollment_step2));
                break;
            case 3:
                if (steps.size() == 4) {
                    backgroundDrawable.setColorFilter(ContextCompat.getColor(this.context, R.color.enrollment_step3));
                    done.setVisibility(View.GONE);
                    break;
                }
                backgroundDrawable.setColorFilter(ContextCompat.getColor(this.context, R.color.enrollment_step4));
                done.setImageResource(R.drawable.ic_end_enrollement);
                done.setVisibility(View.VISIBLE);
                break;
            case 4:
                backgroundDrawable.setColorFilter(ContextCompat.getColor(this.context, R.color.enrollment_step4));
                done.setImageResource(R.drawable.ic_end_enrollement);
                done.setVisibility(View.VISIBLE);
                break;
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        NullChecks.checkParameterNotNull(view, Strings.resolve(32));
        NullChecks.checkParameterNotNull(obj, Strings.resolve(33));
        return NullChecks.areEqual(view, obj);
    }
}
