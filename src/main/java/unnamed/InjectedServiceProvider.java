/*
 * javax.inject Provider that creates a new InjectedService on every get call; InstanceHolder keeps
 * one shared provider.
 */
package unnamed;

import javax.inject.Provider;

public final class InjectedServiceProvider implements Provider {

    @Override
    public Object get() {
        return new InjectedService();
    }

    public static final class InstanceHolder {
        public static final InjectedServiceProvider INSTANCE = new InjectedServiceProvider();

        private InstanceHolder() {}
    }
}
