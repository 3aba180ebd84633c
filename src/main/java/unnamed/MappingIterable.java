/*
 * Lazy mapped sequence: each call to iterator opens a fresh iterator over the source and applies
 * transform only as next is called. Nothing is computed ahead, and every new pass runs the
 * transform again on each element.
 */
package unnamed;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class MappingIterable<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final ParamFunction<T, R> transform;

    public MappingIterable(Sequence<? extends T> sequence, ParamFunction<? super T, ? extends R> function) {
        this.source = (Sequence<T>) sequence;
        this.transform = (ParamFunction<T, R>) function;
    }

    @Override
    public Iterator<R> iterator() {
        return new Iterator<R>() {
            private final Iterator<T> sourceIterator;

            {
                this.sourceIterator = MappingIterable.this.source.iterator();
            }

            @Override
            public R next() {
                return MappingIterable.this.transform.invoke(this.sourceIterator.next());
            }

            @Override
            public boolean hasNext() {
                return this.sourceIterator.hasNext();
            }

            @Override
            public void remove() {
                // Removal is not supported through the mapped view.
                throw new UnsupportedOperationException(z.f.a(6267));
            }
        };
    }
}
