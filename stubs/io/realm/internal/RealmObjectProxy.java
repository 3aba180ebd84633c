// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java). The in-memory store makes no proxy
// subclasses, so no model object implements it; the tree only tests for it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();

    final class CacheData<E> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
