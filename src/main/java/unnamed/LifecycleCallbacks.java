/*
 * Extends ProgressCallbacks and ErrorView with two extra methods that take no arguments.
 */
package unnamed;

public interface LifecycleCallbacks extends ProgressCallbacks, ErrorView {

    public void onStop3();
    public void openEnrollment();
}
