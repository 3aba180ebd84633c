/*
 * Adds start, resume, pause and stop lifecycle hooks to FlowActions.
 */
package unnamed;

public interface SessionEvents extends FlowActions {

  void onResume2();

  void onStop2();

  void onPause2();

  void onStart2();

}
