/*
 * Makes one binding by calling a provide method on the held module with the value of its single
 * dependency. The module's runtime type chooses both the method and the type the dependency is
 * cast to; any module that is neither AppModuleProvider nor AppModule is treated as
 * ApplicationContextModule. The dependency is read again on each get().
 */
package unnamed;

import java.util.Objects;

import javax.inject.Provider;

import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Binds one dependency through a module: the key store operations (AppModuleProvider), the local
 * data source (AppModule) or the enrollment status (ApplicationContextModule).
 */
public final class ModuleBindingProvider implements Provider {
    public final Object module;
    public final Provider dependency;

    public ModuleBindingProvider(Object module, Provider dependency) {
        this.module = module;
        this.dependency = dependency;
    }

    @Override
    public Object get() {
        Object provided;
        if (module instanceof AppModuleProvider) {
            provided = ((AppModuleProvider) module).provideKeyStoreOperations((HardwareKeyStore) dependency.get());
        } else if (module instanceof AppModule) {
            provided = ((AppModule) module).provideLocalDataSource((RealmRepository) dependency.get());
        } else {
            provided = ((ApplicationContextModule) module).provideEnrollmentStatus((SessionStore) dependency.get());
        }
        // A null from the module throws NullPointerException instead of being bound.
        return Objects.requireNonNull(provided);
    }
}
