package unnamed;

/**
 * Makes the reactive streams that the store hands out; ThreadLocalRegistry is the one kind.
 */
public interface Component {
}
