/*
 * Builds one of several objects from a single wrapped Provider, chosen by the fixed id; each get()
 * asks the dependency for its value and wraps it in a new instance, so this class keeps nothing
 * between calls.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;

import javax.inject.Provider;

import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * One Provider class for the bindings built from a single dependency; id selects which object
 * get() builds. Every call builds a new instance.
 */
public final class SingleDependencyProvider implements Provider {
    public final Provider dependency;
    /**
     * Fixed at construction and must match one of the cases in get().
     */
    public final int id;

    public SingleDependencyProvider(Provider dependency, int id) {
        this.dependency = dependency;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new RealmRepository((TransactionListMapper) dependency.get());
            case 2:
                return new HandlerExecutor((Handler) dependency.get());
            case 4:
                return new SessionStep((AuthRepository) dependency.get());
            case 5:
                return new HeadersInterceptor((SessionStore) dependency.get());
            case 6:
                return new AnalyticsTracker((Application) dependency.get());
            case 7:
                return new AuthRepository((SharedPreferences) dependency.get());
            case 8:
                return new ErrorMessages((Application) dependency.get());
            default:
                // Ids 1 and 3, and any other id outside the cases, end here; for example id 3
                // throws AssertionError(3) on the first get(), not when the provider is built.
                throw new AssertionError(id);
        }
    }
}
