/*
 * Provider whose get builds a new LoadingDialogFragment on every call, while Holder keeps one
 * shared factory instance.
 */
package unnamed;

import javax.inject.Provider;

public final class FpFactory implements Provider {
    @Override
    public Object get() {
        return new LoadingDialogFragment();
    }

    public static final class Holder {
        public static final FpFactory INSTANCE = new FpFactory();

        private Holder() {
        }
    }

}
