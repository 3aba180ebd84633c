/*
 * Yields an iterator over a single new MainLooperFactory and turns any failure during creation
 * into a ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ServiceLoaders {
    public static Iterator iterator2() {
        try {
            return Arrays.asList(new TreeNode[]{new MainLooperFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
