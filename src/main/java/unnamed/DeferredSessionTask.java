/*
 * Covers two deferred jobs, and the constructor used fixes what target, value and data hold. Built
 * with session strings and StaticSessionData, it acts as a Deferred handler: c fetches the native
 * component from the provider and passes it the session details. Built with an Uploader, events
 * and a TransportContext, it acts as a critical section: d records the events and schedules the
 * context at the uploader's g.a() plus timestamp.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/*
 * Serves two tasks: reporting a session to the native component, or recording events for the uploader.
 */
public final class DeferredSessionTask implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {

	public final Object target;

	public final Object value;

	public final Object data;

	public final long timestamp;

	/**
	 * Only valid on instances from the String constructor; on an Uploader-built instance the
	 * String casts throw ClassCastException.
	 */
	@Override
	public void c(Provider provider) {
		String sessionId = (String) target;
		String generator = (String) value;
		long startedAt = timestamp;
		StaticSessionData staticSessionData = (StaticSessionData) data;
		NativeSessionFileProvider missingProvider = CrashlyticsNativeComponentDeferredProxy.c;
		CrashlyticsNativeComponent handler = (CrashlyticsNativeComponent) provider.get();
		handler.c(sessionId, generator, startedAt, staticSessionData);
	}

	/**
	 * Only valid on instances from the Uploader constructor; it returns null because the section
	 * produces no value.
	 */
	@Override
	public Object d() {
		Uploader uploader = (Uploader) target;
		Iterable iterableEvents = (Iterable) value;
		TransportContext transportContext = (TransportContext) data;
		long nextCallTime = timestamp;

		uploader.c.L(iterableEvents);
		uploader.c.w(transportContext, uploader.g.a() + nextCallTime);
		return null;
	}

	public DeferredSessionTask(Uploader target, Iterable value, TransportContext data, long timestamp) {
		this.target = target;
		this.value = value;
		this.data = data;
		this.timestamp = timestamp;
	}

	public DeferredSessionTask(String target, String value, long timestamp, StaticSessionData data) {
		this.target = target;
		this.value = value;
		this.timestamp = timestamp;
		this.data = data;
	}
}
