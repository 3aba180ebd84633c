/*
 * Runnable that passes one event through a transport backend and reports the outcome to a
 * callback. run looks up a backend with scheduler.c.a(transportContext.b()) and lets that backend
 * turn the event into a decorated one. It then submits a ScheduledEventAction for that decorated
 * event through scheduler.e.a. The callback gets null on success, an IllegalArgumentException when
 * no backend is found, or whatever exception was caught. All four fields are final and set only by
 * the constructor, so each run works on the same inputs.
 */
package unnamed;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.logging.Logger;

public final class SchedulerTask implements Runnable {
    public final TransportScheduleCallback callback;
    public final EventInternal event;
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;

    public SchedulerTask(DefaultScheduler defaultScheduler, TransportContext transportContext, TransportScheduleCallback transportScheduleCallback, EventInternal eventInternal) {
        this.scheduler = defaultScheduler;
        this.transportContext = transportContext;
        this.callback = transportScheduleCallback;
        this.event = eventInternal;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DefaultScheduler scheduler = this.scheduler;
        TransportContext transportContext = this.transportContext;
        TransportScheduleCallback callback = this.callback;
        EventInternal event = this.event;
        Logger logger = DefaultScheduler.f;
        try {
            TransportBackend backend = scheduler.c.a(transportContext.b());
            // A missing backend is not thrown: it is logged and turned into an
            // IllegalArgumentException for the callback, so nothing gets scheduled.
            if (backend == null) {
                String message = String.format(Strings2.StringResources.get(4704), transportContext.b());
                DefaultScheduler.f.warning(message);
                callback.a(new IllegalArgumentException(message));
            } else {
                // The action built next is given the event returned by the backend, not the
                // original event.
                EventInternal decorated = backend.a(event);
                scheduler.e.a(new ScheduledEventAction(scheduler, transportContext, decorated));
                // A null argument tells the callback that scheduling succeeded.
                callback.a(null);
            }
        } catch (Exception e) {
            DefaultScheduler.f.warning(StringBuilders.of(Strings2.StringResources.get(4705)).append(e.getMessage()).toString());
            callback.a(e);
        }
    }
}
