package unnamed;

/**
 * Where a suspended computation continues: resumeWith takes a value or a Result3.Failure.
 */
public interface Continuation2<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
