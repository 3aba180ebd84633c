// Stand-in for androidx.core.view.ViewKt of AndroidX core-ktx, which is not served here: the
// isVisible and isGone property setters as Java sees them.
package androidx.core.view;

import android.view.View;

public final class ViewKt {
    private ViewKt() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
