/* Stands in for the result types of the device-check SDK (app shielding: root, hooking and
 * screen checks), which ships with native code that is not served. */
package core;

import common.Settings;

public interface SettingsResult extends ActionResult, Settings {
}
