/*
 * Extends the ErrorView contract with a single no-argument refresh call.
 */
package unnamed;

public interface Refreshable extends ErrorView {
    void refresh();
}
