/*
 * Lets callers empty an object with clear and ask for its count with size.
 */
package unnamed;

public interface Resettable {

  void clear();

  int size();
}
