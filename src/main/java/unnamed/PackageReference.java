package unnamed;

/**
 * The package of top-level declarations, named by the facade class that holds them.
 */
public final class PackageReference implements ReflectedClass {
    public final Class<?> owner;
    public final String moduleName;

    public PackageReference(Class<?> owner, String moduleName) {
        this.owner = owner;
        this.moduleName = moduleName;
    }
}
