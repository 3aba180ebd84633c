package unnamed;

/**
 * What a callable reference names as its owner: a class or a package.
 */
public interface ReflectedClass {
}
