/* Stands in for the result types of the device-check SDK (app shielding: root, hooking and
 * screen checks), which ships with native code that is not served. */
package common;

public interface Settings {
    EntryType getType();

    boolean isFlagA();

    boolean isFlagB();

    boolean isFlagC();
}
