/*
 * Layout listener that infers whether the soft keyboard is showing by comparing the window's
 * visible frame with the root view's height after each global layout pass. It reports to the
 * listener only when that state changes, so repeated layouts in the same state cause no calls.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    public boolean keyboardVisible;
    public final Toggleable listener;
    public final Rect visibleFrame;
    public final View view;

    public KeyboardVisibilityDetector(View view, Toggleable toggleable) {
        this.view = view;
        this.listener = toggleable;
        this.visibleFrame = new Rect();
    }

    @Override
    public void onGlobalLayout() {
        View view = this.view;
        String label = StringTable.strings.getString(1596);
        NullChecks.checkNotNullFormatted(view, label);
        Resources resources = view.getResources();
        NullChecks.checkNotNullFormatted(resources, StringTable.strings.getString(1597));
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        boolean keyboardShown = true;
        // Unit 1 is dip, so 148dp becomes pixels here; for example, 296 at density 2.
        int applyDimension = (int) TypedValue.applyDimension(1, 148.0f, displayMetrics);
        // Fills the reused Rect in place instead of allocating one per layout pass.
        this.view.getWindowVisibleDisplayFrame(this.visibleFrame);
        View view2 = this.view;
        NullChecks.checkNotNullFormatted(view2, label);
        view = view2.getRootView();
        NullChecks.checkNotNullFormatted(view, StringTable.strings.getString(1598));
        // The keyboard counts as shown when the visible frame is at least 148dp shorter than the root view.
        if (view.getHeight() - (this.visibleFrame.bottom - this.visibleFrame.top) < applyDimension) {
            keyboardShown = false;
        }
        // keyboardVisible starts false, so the first report happens only when the keyboard is
        // first seen as shown.
        if (keyboardShown == this.keyboardVisible) {
            return;
        }
        this.keyboardVisible = keyboardShown;
        this.listener.setEnabled(keyboardShown);
    }
}
