/*
 * A sequence that hands out its iterator once: the first iterator() call takes the wrapped
 * sequence and clears the shared reference, so any later call finds null and throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

/**
 * A sequence that can be iterated only once; a second iterator() throws IllegalStateException.
 */
public final class ConstrainedSequence<T> implements Sequence<T> {
    private final AtomicReference<Sequence<T>> sequenceRef;

    public ConstrainedSequence(Sequence<T> sequence) {
        this.sequenceRef = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // getAndSet makes taking and clearing one atomic step, so two threads racing here cannot
        // both get the sequence.
        Sequence<T> sequence = sequenceRef.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException();
        }
        return sequence.iterator();
    }
}
