package unnamed;

/**
 * Wraps the dismissal so it can be posted and run later.
 */
public final class DismissRunnable implements Runnable {
    public final MenuDialogFragment fragment;

    public DismissRunnable(MenuDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.dismiss();
    }
}
