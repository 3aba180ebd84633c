package unnamed;

/**
 * Common type of the handlers that decide about a throwable; it adds no members of its own.
 */
public interface Filter {
}
