/*
 * Walks an arithmetic progression from first to last inclusive by step, for example 0, 3, 6 for
 * first 0, last 6 and step 3.
 */
package unnamed;
import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int last;
    public boolean hasNextValue;
    public final int step;
    public int next;

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public int nextInt() {
        int next = this.next;
        // Termination hinges on next landing exactly on last, so last must be reachable from first
        // by whole steps.
        if (next == this.last) {
            if (!this.hasNextValue) throw new NoSuchElementException();
            this.hasNextValue = false;
        } else {
            this.next += this.step;
        }

        return next;
    }

    public IntProgressionIterator(int first, int last, int step) {

        super();
        this.step = step;
        this.last = last;
        boolean hasNext = true;
        // A first value already beyond last for the step's sign gives an empty iterator, and
        // nextInt then throws NoSuchElementException.
        if (step > 0 ? first > last : first < last) {
            hasNext = false;
        }

        this.hasNextValue = hasNext;
        this.next = !hasNext ? last : first;
    }
}
