/*
 * Runs one of two calls on the uploader's c field for a fixed transport context. It serves as the
 * body of a SynchronizationGuard critical section, and whatever that call returns is handed back
 * to the guard.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
  public final int variant;
  public final Uploader uploader;
  public final TransportContext transportContext;

  public UploadCriticalSection(Uploader uploader, TransportContext transportContext, int variant) {
    this.variant = variant;
    this.uploader = uploader;
    this.transportContext = transportContext;
  }

  @Override
  public final Object execute() {
    switch (variant) {
      case 0: {
        Uploader uploader = this.uploader;
        TransportContext transportContext = this.transportContext;

        return uploader.c.I(transportContext);
      }
      default: {
        Uploader uploader = this.uploader;
        TransportContext transportContext = this.transportContext;

        return uploader.c.t(transportContext);
      }
    }
  }
}
