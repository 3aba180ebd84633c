package unnamed;

/**
 * An operation on shared state that every thread which meets it can carry to the same end.
 */
public abstract class AtomicDescriptor {
    public abstract Object decide(Object v);
}
