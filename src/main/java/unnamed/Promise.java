package unnamed;

/**
 * A property of a receiver seen through reflection; resolve() gives its getter.
 */
public interface Promise extends Value, ParamFunction {
    Result resolve();

    /** Reads the property from a receiver. */
    interface Result {
        Object get(Object receiver);
    }
}
