/*
 * Singly linked node carrying data and an owner, drawn from a shared pool that is guarded by
 * locking on the pool list itself. obtain takes the last pooled node and resets all three fields,
 * or else builds a fresh node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Segment2 {

    public static final List<Segment2> POOL = new ArrayList<>();

    public Segment2 next;

    public Object data;

    public KeyHolder owner;

    public Segment2(Object data, KeyHolder owner) {
        this.data = data;
        this.owner = owner;
    }

    /**
     * Reuses a pooled instance when one is available, otherwise creates a new one.
     */
    public static Segment2 obtain(KeyHolder owner, Object data) {
        List<Segment2> pool = Segment2.POOL;
        synchronized (pool) {
            int size = ((ArrayList) pool).size();
            if (size > 0) {
                size--;
                // Removing from the end of the ArrayList costs constant time; clearing next keeps
                // a reused node from carrying an old link.
                Segment2 segment = (Segment2) ((ArrayList) pool).remove(size);
                segment.data = data;
                segment.owner = owner;
                segment.next = null;
                return segment;
            }
        }
        // Built outside the lock, since construction touches no shared state.
        return new Segment2(data, owner);
    }
}
