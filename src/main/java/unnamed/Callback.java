/*
 * Callback interface whose single method, accept, hands over an AsyncUseCase task.
 */
package unnamed;

public interface Callback {
    void accept(AsyncUseCase task);
}
