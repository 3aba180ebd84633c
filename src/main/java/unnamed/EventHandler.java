package unnamed;

public interface EventHandler extends EventBase {
	/**
	 * Implementations receive the job as a CancellableJob.
	 */
	void handleEvent(CancellableJob job);
}
