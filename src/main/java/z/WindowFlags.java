package z;

import android.view.Window;

/** Sets window flags, e.g. FLAG_SECURE (8192) so that screens can't be captured. */
public final class WindowFlags {
    private WindowFlags() {
    }

    public static void setFlags(Window window, int flags, int mask) {
        window.setFlags(flags, mask);
    }
}
