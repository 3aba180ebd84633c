/*
 * Runnable that does one of two jobs picked by kind: kind 0 hands a new WorkInitializerTask for
 * its WorkInitializer to that object's d.a, and any other kind calls b(false) on a
 * FirebaseInstallations.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.firebase.installations.FirebaseInstallations;

/*
 * Runs either the work initializer's scheduling or a Firebase installations refresh, depending on kind.
 */
public final class BackgroundTask implements Runnable {

    /**
     * Set only by the constructors, 0 for a WorkInitializer target and 1 for a
     * FirebaseInstallations target; run casts target by this value.
     */
    public final int kind;

    public final Object target;

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				WorkInitializer workInitializer = (WorkInitializer) this.target;
				workInitializer.d.a(new WorkInitializerTask(workInitializer));
				return;
			}
			default: {
				FirebaseInstallations installations = (FirebaseInstallations) this.target;
				Object lock = FirebaseInstallations.m;
				installations.b(false);
				return;
			}
		}
	}

    public BackgroundTask(WorkInitializer target) {
		this.kind = 0;
		this.target = target;
	}

	public BackgroundTask(FirebaseInstallations target) {
		this.kind = 1;
		this.target = target;
	}
}
