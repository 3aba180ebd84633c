package unnamed;

/**
 * What every screen offers its presenters: the loading dialog and the soft keyboard.
 */
public interface ActivityHost {

    /**
     * Marks the screen as loading and shows the loading dialog.
     */
    void showLoading();

    /**
     * Hides the loading dialog; keepState leaves the loading flag as it was, so onResume can show
     * the dialog again.
     */
    void hideLoading(boolean keepState);

    /**
     * Screens without a keyboard of their own leave this empty.
     */
    default void hideKeyboard() {
    }

    final class LoadableDefaults {
        private LoadableDefaults() {
        }

        /**
         * hideLoading with its default argument: bit 1 of mask sets keepState to false.
         */
        public static void setLoading(ActivityHost host, boolean keepState, int mask, Object unused) {
            if ((mask & 1) != 0) {
                keepState = false;
            }
            host.hideLoading(keepState);
        }
    }
}
