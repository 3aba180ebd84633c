package unnamed;

/**
 * Something that stands for a value of type V, such as a property or a pending result.
 */
public interface Value<V> {
}
