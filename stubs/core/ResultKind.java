/* Stands in for the result types of the device-check SDK (app shielding: root, hooking and
 * screen checks), which ships with native code that is not served. */
package core;

public enum ResultKind {
    SIZES, STATUS, STATE, CHECK, BUILDER_SETTINGS, BUILDER_PAIR, TOGGLE, CHANGE, COUNTS, SETTINGS,
    NAMED_SETTINGS, PAIR, COMPONENT_NAME
}
