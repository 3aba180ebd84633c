/*
 * Declares two no-argument callbacks, onStarted and onCancel, for implementers to receive.
 */
package unnamed;

public interface ProgressCallbacks {
    void onCancel();

    void onStarted();
}
