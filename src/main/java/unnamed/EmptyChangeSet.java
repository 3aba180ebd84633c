/*
 * Realm OsCollectionChangeSet that reports no changes: a, b and d all return one shared
 * zero-length array, c returns null and e returns true. The constructor passes 0L and true to the
 * superclass, and the pointer getters return the inherited values.
 */
package unnamed;

import io.realm.internal.OsCollectionChangeSet;

public class EmptyChangeSet extends OsCollectionChangeSet {
    /**
     * Shared by every instance and every getter; having length zero, it holds no elements for a
     * caller to change.
     */
    public static final PairHolder.IntPair[] EMPTY_CHANGES = new PairHolder.IntPair[0];

    @Override // io.realm.internal.OsCollectionChangeSet
    public boolean f() {
        return this.n;
    }

    @Override // io.realm.internal.OsCollectionChangeSet
    public long getNativeFinalizerPtr() {
        return OsCollectionChangeSet.o;
    }

    @Override // io.realm.internal.OsCollectionChangeSet
    public long getNativePtr() {
        return this.m;
    }

    public EmptyChangeSet() {
        super(0L, true);
    }

    @Override // io.realm.internal.OsCollectionChangeSet
    public PairHolder.IntPair[] a() {
        return EMPTY_CHANGES;
    }

    @Override // io.realm.internal.OsCollectionChangeSet
    public PairHolder.IntPair[] b() {
        return EMPTY_CHANGES;
    }

    @Override // io.realm.internal.OsCollectionChangeSet
    public Throwable c() {
        return null;
    }

    @Override // io.realm.internal.OsCollectionChangeSet
    public PairHolder.IntPair[] d() {
        return EMPTY_CHANGES;
    }

    @Override // io.realm.internal.OsCollectionChangeSet
    public boolean e() {
        return true;
    }

    @Override // io.realm.internal.OsCollectionChangeSet, java.lang.Object
    public String toString() {
        return super.toString();
    }
}
