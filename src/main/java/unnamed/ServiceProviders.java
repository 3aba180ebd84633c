/*
 * Supplies a fixed provider list, one default exception handler, as an iterator; any failure while
 * creating it is rethrown as ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ServiceProviders {

    public static Iterator<ExceptionHandler> createProviders() {
        try {
            return Arrays.asList(new ExceptionHandler[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }
}
