package unnamed;

/**
 * A value that is computed on first access and kept afterwards.
 */
public interface Lazy2<T> {
    T getValue();
}
