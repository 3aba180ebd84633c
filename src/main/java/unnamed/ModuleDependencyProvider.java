package unnamed;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Binds two dependencies through a module: AppModule makes the SharedPreferences (index 0 the
 * app's own, 1 those of the package named by the module), ApplicationContextModule the settings
 * repository.
 */
public final class ModuleDependencyProvider implements Provider {
    public final Object module;
    public final Provider first;
    public final Provider second;
    public final int index;

    public ModuleDependencyProvider(AppModule module, Provider application, Provider name, int index) {
        this.module = module;
        this.first = application;
        this.second = name;
        this.index = index;
    }

    public ModuleDependencyProvider(ApplicationContextModule module, Provider storage, Provider sessionStore) {
        this.module = module;
        this.first = storage;
        this.second = sessionStore;
        this.index = 0;
    }

    @Override
    public Object get() {
        if (module instanceof ApplicationContextModule) {
            return Objects.requireNonNull(((ApplicationContextModule) module).provideSettingsRepository((SettingsStorage) first.get(), (SessionStore) second.get()));
        }
        AppModule appModule = (AppModule) module;
        if (index == 0) {
            return Objects.requireNonNull(appModule.provideSharedPreferences((Application) first.get(), (String) second.get()));
        }
        // The package's preferences may be missing, so null is passed on.
        return appModule.provideSharedPreferencesFromPackage((Application) first.get(), (String) second.get());
    }
}
