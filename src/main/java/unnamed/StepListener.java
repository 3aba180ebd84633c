package unnamed;

/**
 * The sign screen's host: opening a link, closing, and leaving for login or for the disconnected
 * start screen.
 */
public interface StepListener {
    void onMessage(String message);
    void onClose();
    void navigateToLogin();
    void navigateToDisconnected();
}
