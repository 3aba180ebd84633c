/*
 * Runs as a critical section under a SynchronizationGuard. It calls w on the uploader's c with the
 * stored transport context and the value of g.a() plus the stored delay, then returns null. The
 * sum is computed when the section executes, not at construction.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection3 implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final TransportContext transportContext;
    public final long delay;

    public UploadCriticalSection3(Uploader uploader, TransportContext transportContext, long delay) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.delay = delay;
    }

    @Override
    public final Object execute() {
        Uploader uploader = this.uploader;
        TransportContext transportContext = this.transportContext;
        long delay = this.delay;
        uploader.c.w(transportContext, uploader.g.a() + delay);
        return null;
    }
}
