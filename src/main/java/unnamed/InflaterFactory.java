package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Creates the view for an inflation request when no interceptor has made one.
 */
public interface InflaterFactory {
    View onCreateView(View parent, String name, Context context, AttributeSet attrs);
}
