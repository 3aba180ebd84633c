package unnamed;

/**
 * Receives a step's lifecycle: start, text messages, stop and close.
 */
public interface StepListener {
    void onStart();
    void onMessage(String message);
    void onStop();
    void onClose();
}
