/*
 * Provider returning a new DefaultInstance on each get(); InstanceHolder keeps one shared factory
 * instance.
 */
package unnamed;

import javax.inject.Provider;

public final class InstanceFactory implements Provider {

    @Override
    public Object get() {
        return new DefaultInstance();

    }

    public static final class InstanceHolder {
        public static final InstanceFactory INSTANCE = new InstanceFactory();

        private InstanceHolder() {
        }
    }
}
