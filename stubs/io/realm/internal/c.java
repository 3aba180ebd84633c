// Stand-in for io.realm.internal.RealmObjectProxy under its obfuscated name io.realm.internal.c.
package io.realm.internal;

import io.realm.ProxyState;

public interface c {
    /** Injects the object context. */
    void G();

    /** The proxy state: its realm and row. */
    ProxyState t();

    /** RealmObjectProxy.CacheData. */
    final class a<E> {
        public int a;
        public final E b;

        public a(int minDepth, E object) {
            this.a = minDepth;
            this.b = object;
        }
    }
}
