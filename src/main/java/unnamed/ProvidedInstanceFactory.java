/*
 * Provider that returns a new ProvidedInstance from every get; Holder keeps one shared factory
 * instance.
 */
package unnamed;

import javax.inject.Provider;

public final class ProvidedInstanceFactory implements Provider {
    @Override
    public Object get() {
        return new ProvidedInstance();
    }

    public static final class Holder {

        public static final ProvidedInstanceFactory INSTANCE = new ProvidedInstanceFactory();

        private Holder() {
        }
    }
}
