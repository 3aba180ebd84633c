/*
 * Lets a component be switched between enabled and disabled.
 */
package unnamed;

public interface Toggleable {
    void setEnabled(boolean enabled);
}
