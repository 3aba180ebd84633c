package unnamed;

/**
 * Builds lazies whose initializer runs once, under a lock, on the first getValue.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> Lazy2<T> create(Thunk<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer);
    }

    public static <T> Lazy2<T> createLazy(Thunk<? extends T> initializer) {
        return create(initializer);
    }

    public static <T> Lazy2<T> lazy(Thunk<? extends T> initializer) {
        return create(initializer);
    }

    private static final class SynchronizedLazy<T> implements Lazy2<T> {
        private Thunk<? extends T> initializer;
        private T value;

        SynchronizedLazy(Thunk<? extends T> initializer) {
            this.initializer = initializer;
        }

        @Override
        public synchronized T getValue() {
            // The initializer is dropped once it has run, so a null value is not computed again.
            if (initializer != null) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }
}
