// Stand-in for io.realm.internal.NativeObjectReference (Realm Java). The in-memory store has no
// native memory to free, so clean-up only drops the reference.
package io.realm.internal;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

import unnamed.NativeHandle;
import unnamed.NativeReferenceRegistry;

public final class NativeObjectReference extends PhantomReference<NativeHandle> {
    public NativeObjectReference(NativeReferenceRegistry context, NativeHandle referent, ReferenceQueue<? super NativeHandle> queue) {
        super(referent, queue);
    }

    /** Clean-up. */
    public void a() {
        clear();
    }
}
