package unnamed;

/**
 * A value that a transaction body sets and its caller reads afterwards.
 */
public final class ResultHolder<T> {
    public T value;
}
