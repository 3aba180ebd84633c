/*
 * Holder for a pluggable startup step, with a shared flag and reference created empty in the
 * static block. The loading variant registers each ZoneRulesProvider found through ServiceLoader,
 * while NoOpInitializer does nothing.
 */
package unnamed;

import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.threeten.bp.zone.ZoneRulesProvider;

public abstract class ServiceInitializer {
    public static final AtomicBoolean initialized;
    public static final AtomicReference<ServiceInitializer> instance;

    static {
        new NoOpInitializer();
        initialized = new AtomicBoolean(false);
        instance = new AtomicReference<>();
    }

    public abstract void initialize();

    public static class ServiceLoadingInitializer extends ServiceInitializer {
        @Override
        public void initialize() {
            // Loads every ZoneRulesProvider through ServiceLoader with ZoneRulesProvider's own class
            // loader and registers each one.
            for (ZoneRulesProvider initializer : ServiceLoader.load(ZoneRulesProvider.class, ZoneRulesProvider.class.getClassLoader())) {
                try {
                    ZoneRulesProvider.registerProvider(initializer);
                } catch (ServiceConfigurationError e) {
                    // Only a ServiceConfigurationError from registerProvider whose cause is a
                    // SecurityException is swallowed, letting the loop move on; any other is
                    // rethrown and ends the loop.
                    if (!(e.getCause() instanceof SecurityException)) {
                        throw e;
                    }
                }
            }
        }
    }

    public static class NoOpInitializer extends ServiceInitializer {
        @Override
        public void initialize() {
        }
    }
}
