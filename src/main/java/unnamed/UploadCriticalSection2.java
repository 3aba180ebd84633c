/*
 * A critical section run under a synchronization guard. It either passes an Iterable to a member
 * of the uploader or records a map's entries as dropped events. The constructor that is called
 * fixes the payload type, and execute casts the payload back according to kind.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * kind records which constructor ran: 0 passes the Iterable to uploader.c.m, and 1 records every
 * map entry as dropped with INVALID_PAYLOD. execute always returns null.
 */
public final class UploadCriticalSection2 implements SynchronizationGuard.CriticalSection {
	public final int kind;
	public final Object payload;
	public final Uploader uploader;

	public UploadCriticalSection2(Uploader uploader, Map arg) {
		this.kind = 1;
		this.uploader = uploader;
		payload = arg;
	}

	public UploadCriticalSection2(Uploader uploader, Iterable arg) {
		this.kind = 0;
		this.uploader = uploader;
		payload = arg;
	}

	@Override
	public final Object execute() {
		// kind is set only by the constructors, so it is 0 or 1, and any value other than 0 takes
		// the map branch.
		switch (this.kind) {
			case 0:
			{
				final Uploader uploader = this.uploader;
				final Iterable it = (Iterable) this.payload;
				uploader.c.m(it);
				return null;
			}
			default:
			{
				final Uploader uploader2 = this.uploader;
				final Map map = (Map) this.payload;
				Objects.requireNonNull(uploader2);
				// Each key is cast to String and each value to Integer, so an entry of another
				// type throws ClassCastException after the earlier entries were already recorded.
				for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
					uploader2.i.c(((Integer) entry.getValue()), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
				}
				return null;
			}
		}
	}
}
