package unnamed;

/**
 * A capability that a subclass says is there or not.
 */
public abstract class Feature {
    public abstract boolean isSupported();
}
