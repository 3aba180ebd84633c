/*
 * When the task completes, whatever its outcome, calls the service's method a with the intent
 * stored at construction. Success, failure and cancellation all lead to the same single call.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;

public final class ServiceTaskCompleteListener implements OnCompleteListener {
	public final EnhancedIntentService service;
	public final Intent intent;

	@Override
	public final void onComplete(Task task) {
		EnhancedIntentService service = this.service;
		Intent intent = this.intent;
		int value = EnhancedIntentService.r;
		service.a(intent);
	}

	public ServiceTaskCompleteListener(EnhancedIntentService service, Intent intent) {
		this.service = service;
		this.intent = intent;
	}
}
