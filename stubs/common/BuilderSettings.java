/* Stands in for the result types of the device-check SDK (app shielding: root, hooking and
 * screen checks), which ships with native code that is not served. */
package common;

public interface BuilderSettings {
    EntryType getType();

    boolean isFlagA();

    String getDeepLink();

    String getCardNumber();

    String getPublicKey();

    String getNonce();
}
