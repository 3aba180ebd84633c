/* Stands in for the result types of the device-check SDK (app shielding: root, hooking and
 * screen checks), which ships with native code that is not served. */
package common;

import android.content.ComponentName;

public interface ComponentSettings {
    EntryType getType();

    String getPackageName();

    ComponentName getComponent();

    String getIdentifier();
}
