package unnamed;

/**
 * Maps a plain library name to its file name; a name that already is a file name is kept.
 */
public class DefaultNameResolver implements LibraryNameResolver {
    public String mapName(String name) {
        if (name.startsWith("lib") && name.endsWith(".so")) {
            return name;
        }
        return System.mapLibraryName(name);
    }
}
