package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * {@link GrowableArray} implements a dynamically growable array object. The initial
 * capacity is passed to the constructor, and the array will grow internally
 * as needed.
 */
public final class GrowableArray<T>
{
    /** The backing array. */
    private volatile AtomicReferenceArray<T> array;

    /**
     * Creates a new {@link GrowableArray} instance with a initial capacity.
     *
     * @param startSize The initial array capacity.
     */
    public GrowableArray(final int startSize)
    {
        // startSize must not be negative. Zero is allowed: the first set at position 0 then grows
        // the array to length 1.
        this.array = new AtomicReferenceArray<>(startSize);
    }

    /**
     * Gets the current array size.
     *
     * @return The current array size.
     */
    public final int size()
    {
        // Returns the capacity, not the number of positions that hold an object.
        return this.array.length();
    }

    /**
     * Gets the object at a specific position.
     *
     * @param position The requested position.
     * @return The object, or null if there is none at the position.
     */
    public final T get(final int position)
    {
        final AtomicReferenceArray<T> array = this.array;

        // Positions past the end read as null rather than throwing; negative positions still
        // throw.
        if (position < array.length())
        {
            return array.get(position);
        }

        return null;
    }

    /**
     * Sets an object at a specified position.
     *
     * @param position The position to set the object.
     * @param item The object to set.
     */
    public final void set(final int position, final T item)
    {
        final AtomicReferenceArray<T> array = this.array;
        final int length = array.length();

        if (position < length)
        {
            array.set(position, item);
        }
        else
        {
            // The new length is the larger of twice the old length and position + 1. With length
            // 4, set(5) grows to 8 and set(20) grows to 21.
            final AtomicReferenceArray<T> newArray = new AtomicReferenceArray(
                    (position + 1 < length * 2) ? length * 2 : position + 1);

            for (int i = 0; i < length; ++i)
            {
                newArray.set(i, array.get(i));
            }

            newArray.set(position, item);

            // The volatile write comes after the copy, so readers see either the old array or the
            // fully copied new one.
            this.array = newArray;
        }
    }
}
