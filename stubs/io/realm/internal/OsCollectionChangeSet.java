// Stand-in for io.realm.internal.OsCollectionChangeSet (Realm Java): what changed in a collection.
package io.realm.internal;

import unnamed.NativeHandle;
import unnamed.PairHolder;

public abstract class OsCollectionChangeSet implements PairHolder, NativeHandle {
    /** Finalizer pointer; nothing native to finalize here. */
    public static long o = 0L;
    public final long m;
    public final boolean n;

    public OsCollectionChangeSet(long nativePtr, boolean firstAsyncCallback) {
        this.m = nativePtr;
        this.n = firstAsyncCallback;
    }

    /** Deletion ranges. */
    public abstract PairHolder.IntPair[] a();

    /** Insertion ranges. */
    public abstract PairHolder.IntPair[] b();

    /** Error, or null. */
    public abstract Throwable c();

    /** Change ranges. */
    public abstract PairHolder.IntPair[] d();

    /** Empty. */
    public abstract boolean e();

    /** First async callback. */
    public abstract boolean f();

    @Override
    public String toString() {
        return "OsCollectionChangeSet";
    }
}
