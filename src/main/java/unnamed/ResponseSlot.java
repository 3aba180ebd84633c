/*
 * Holds an int status code and a PriorityHeap listener through paired setters and getters.
 */
package unnamed;

public interface ResponseSlot {
  void setCode(int code);

  int getCode();

  void setListener(PriorityHeap<?> listener);

  PriorityHeap<?> getListener();
}
