/*
 * A Job that also takes a CancellableJob through handleEvent.
 */
package unnamed;

public interface EventHandler extends Job {
	void handleEvent(CancellableJob job);
}
