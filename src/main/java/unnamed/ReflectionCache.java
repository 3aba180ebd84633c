/*
 * MethodSet holds three reflective Method handles. EMPTY has all three null, cache is a public
 * mutable slot that starts null, and the private constructor makes INSTANCE the only
 * ReflectionCache.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectionCache {
    public static ReflectionCache.MethodSet cache;
    public static final ReflectionCache INSTANCE = new ReflectionCache();
    public static final ReflectionCache.MethodSet EMPTY = new ReflectionCache.MethodSet(null, null, null);

    private ReflectionCache() {}

    public static final class MethodSet {
        public final Method primaryMethod;
        public final Method secondaryMethod;
        public final Method tertiaryMethod;

        public MethodSet(Method method1, Method method2, Method method3) {
            this.primaryMethod = method1;
            this.secondaryMethod = method2;
            this.tertiaryMethod = method3;
        }

    }
}
