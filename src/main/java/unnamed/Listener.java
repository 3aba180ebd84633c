/*
 * Two callbacks that a caller implements to react to a cancel choice or a retry choice.
 */
package unnamed;

public interface Listener {
    void onCancel();

    void onRetry();
}
