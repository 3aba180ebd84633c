/*
 * Blocks on the reference queue in an endless loop and calls a() on each NativeObjectReference it
 * yields. Any other reference type fails the cast.
 */
package unnamed;

import io.realm.internal.NativeObjectReference;
import io.realm.log.RealmLog;

import java.lang.ref.ReferenceQueue;

public class ReferenceCleaner implements Runnable {
    public final ReferenceQueue<NativeHandle> referenceQueue;

    @Override
    public void run()
    {
        while (true) {
            try {
                NativeObjectReference objectReference = (NativeObjectReference) this.referenceQueue.remove();
                objectReference.a();
            } catch (InterruptedException e) {
                // On interrupt, the interrupt flag is set again for later code, a RealmLog entry
                // is written and the loop ends.
                Thread.currentThread().interrupt();
                RealmLog.a(7, (Throwable)null, Strings2.StringResources.get(1968));
                return;
            }
        }
    }
    public ReferenceCleaner(ReferenceQueue<NativeHandle> referenceQueue) {
        this.referenceQueue = referenceQueue;
    }
}
