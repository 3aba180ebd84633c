/*
 * Adds a single dismissal callback to ActivityHost.
 */
package unnamed;

public interface DismissibleListener extends ActivityHost {

    void onDismiss();

}
