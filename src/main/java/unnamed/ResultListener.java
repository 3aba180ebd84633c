/*
 * Listener with two events: a result carrying an int code, and a dismissal.
 */
package unnamed;

public interface ResultListener {
    void onResult(int resultCode);
    void onDismissed();
}
