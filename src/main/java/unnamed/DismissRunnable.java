/*
 * Wraps a dialog fragment so that its dismissal can be run later as a Runnable.
 */
package unnamed;

public final class DismissRunnable implements Runnable {
    public final BaseDialogFragment2 fragment;

    public DismissRunnable(BaseDialogFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.dismiss();
    }
}
