package unnamed;

/**
 * Finds a packaged native library inside the app's own archives.
 */
public interface LibraryExtractor {
}
