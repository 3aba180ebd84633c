package unnamed;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provides the one value a module makes without arguments: the Application from
 * ApplicationContextModule, or a main-thread Handler from AppProvidersModule.
 */
public final class ModuleValueProvider implements Provider {
    public final Object module;

    public ModuleValueProvider(ApplicationContextModule module) {
        this.module = module;
    }

    public ModuleValueProvider(AppProvidersModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        if (module instanceof ApplicationContextModule) {
            return Objects.requireNonNull(((ApplicationContextModule) module).provideApplication());
        }
        return Objects.requireNonNull(((AppProvidersModule) module).provideMainHandler());
    }
}
