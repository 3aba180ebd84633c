package unnamed;

/**
 * Turns a library name into the file name the platform stores it under.
 */
public interface LibraryNameResolver {
}
