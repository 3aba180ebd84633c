/*
 * A Component whose instances all equal one another: equals accepts any ThreadLocalRegistry,
 * subclasses included, and hashCode is the constant 37, so equal objects share a hash as the
 * equals contract requires.
 */
package unnamed;

import io.reactivex.BackpressureStrategy;

import java.util.IdentityHashMap;

public class ThreadLocalRegistry implements Component {
    static {
        BackpressureStrategy strategy = BackpressureStrategy.LATEST;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ThreadLocalRegistry;
    }

    @Override
    public int hashCode() {
        return 37;
    }

    /**
     * Each holder builds an IdentityHashMap, which matches keys by reference rather than by
     * equals.
     */
    public static class IdentityMapHolder<K> {

        private IdentityMapHolder() {
            new IdentityHashMap<K, Object>();
        }
    }

    // The thread-local holders are created but not kept.
    public ThreadLocalRegistry(boolean option) {
        new ThreadLocal() {
            @Override
            public Object initialValue() {
                return new IdentityMapHolder<>();
            }
        };
        new ThreadLocal() {
            @Override
            public Object initialValue() {
                return new IdentityMapHolder<>();
            }
        };
        new ThreadLocal() {
            @Override
            public Object initialValue() {
                return new IdentityMapHolder<>();
            }
        };
    }
}
