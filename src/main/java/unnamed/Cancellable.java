package unnamed;

/**
 * A dispatcher that can also run work after a delay.
 */
public interface Cancellable {
}
