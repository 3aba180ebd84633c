/*
 * Registers native handles for cleanup: each register call ties a new NativeObjectReference to the
 * shared reference queue. A named background thread, started once in the static initializer, runs
 * a ReferenceCleaner over that queue.
 */
package unnamed;

import io.realm.internal.NativeObjectReference;

import java.lang.ref.ReferenceQueue;

public class NativeReferenceRegistry {
   public static final ReferenceQueue<NativeHandle> referenceQueue = new ReferenceQueue<>();
   public static final NativeReferenceRegistry instance;

   static {
      Thread referenceQueueThread = new Thread(new ReferenceCleaner(referenceQueue));
      instance = new NativeReferenceRegistry();
      referenceQueueThread.setName(AppConstants.Text.get(7149));
      referenceQueueThread.start();
   }

   public void register(NativeHandle handle) {
      new NativeObjectReference(this, handle, referenceQueue);
   }
}
