/*
 * Implements a bounded lock-free ring buffer whose head index, tail index and two flags are packed
 * into one long, _state, which changes only by compare-and-set through STATE_UPDATER. offer
 * reserves a slot by advancing the tail and then writes the element; poll reads the head slot,
 * advances the head and then clears the slot. resize sets a frozen flag, copies the live slots
 * into a queue of double capacity and publishes it through _next. After that, poll on the frozen
 * queue returns CLOSED, and close sets a second flag that makes offer return 2.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import unnamed.StringResources;

public final class BoundedQueue<E> {
    public final int capacity;
    public final boolean fixed;
    /**
     * Works as an index mask only because the constructor requires capacity to be a power of two.
     */
    public final int mask;
    private volatile Object _next;
    /**
     * Bits 0-29 hold the head, bits 30-59 the tail, bit 60 the frozen flag and bit 61 the closed
     * flag; for example, head 3 and tail 5 is 3 | 5L << 30.
     */
    private volatile long _state;
    public static final Sentinel SENTINEL = new Sentinel(null);
    /**
     * Returned by poll once this queue is frozen.
     */
    public static final JsonValue CLOSED = new JsonValue(StringResources.get(7478));
    /**
     * Performs the compare-and-set on _next that publishes a resized copy.
     */
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER;

    static {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = AtomicReferenceFieldUpdater.newUpdater(
                BoundedQueue.class,
                Object.class,
                StringResources.get(7479)
        );
        NEXT_UPDATER = atomicReferenceFieldUpdater;
    }

    public static final AtomicLongFieldUpdater STATE_UPDATER = AtomicLongFieldUpdater.newUpdater(BoundedQueue.class,
            StringResources.get(7480));
    public AtomicReferenceArray array;

    public BoundedQueue(int capacity, boolean fixed) {
        this.capacity = capacity;
        this.fixed = fixed;
        this.mask = capacity - 1;
        this._next = null;
        this._state = 0L;
        this.array = new AtomicReferenceArray<>(capacity);
        String message = StringResources.get(7481);
        // Rejects capacities above 2^30, because indices live in 30-bit fields of _state.
        if (mask > 1073741823) {
            throw new IllegalStateException(message.toString());
        }
        // the capacity has to be a power of two
        if ((capacity & this.mask) != 0) {
            throw new IllegalStateException(message.toString());
        }
    }

    public final BoundedQueue<E> resize() {
        while (true) {
            long state = this._state;
            // Freezes the queue by setting bit 60 and retries if a concurrent call changed _state;
            // once the bit is set, no offer or poll can succeed here.
            if ((state & 0x1000000000000000L) == 0L) {
                long update = state | 0x1000000000000000L;
                if (!STATE_UPDATER.compareAndSet(this, state, update)) {
                    continue;
                }

                state = update;
            }

            // Returns the copy if any thread has already published one; otherwise it builds a
            // copy, tries to publish it, and loops to read whichever copy won.
            while (true) {
                BoundedQueue<E> next = (BoundedQueue<E>) this._next;
                if (next != null) {
                    return next;
                }

                BoundedQueue<E> copy = new BoundedQueue<>(capacity * 2, fixed);
                int head = (int) ((0x3fffffffL & state) >> 0);
                int tail = (int) ((0xfffffffc0000000L & state) >> 30);
                while (true) {
                    int mask = this.mask;
                    // Copies from head up to tail, keeping each absolute index under the larger
                    // mask; with capacity 4, head 6 and tail 9, indices 6, 7 and 8 land in slots
                    // 6, 7 and 0 of the 8-slot copy.
                    int index = head & mask;
                    if (index == (mask & tail)) {
                        break;
                    }

                    Object element = this.array.get(index);
                    // A null slot was reserved by an offer that has not written yet, so a Marker
                    // holding its absolute index lets that offer find the slot in the copy.
                    if (element == null) {
                        element = new Marker(head);
                    }

                    copy.array.set(copy.mask & head, element);
                    head++;
                }
                // The copy keeps head, tail and the closed flag but has the frozen bit cleared.
                copy._state = 0xefffffffffffffffL & state;
                // If another thread publishes first, this copy is dropped and the next pass
                // returns the other thread's copy.
                NEXT_UPDATER.compareAndSet(this, null, copy);
            }
        }
    }

    /**
     * Returns 0 when the element is stored, 1 when the queue is full, frozen or the tail slot is
     * not yet cleared, and 2 when it is closed.
     */
    public final int offer(E element) {
        while (true) {
            long state = this._state;
            // The closed flag takes precedence over the frozen flag when both are set.
            if ((0x3000000000000000L & state) != 0L) {
                return (state & 0x2000000000000000L) != 0L ? 2 : 1;
            }

            int head = (int) ((0x3fffffffL & state) >> 0);
            int tail = (int) ((0xfffffffc0000000L & state) >> 30);
            int mask = this.mask;
            // Keeps two slots free; with capacity 8 and head 0 the queue reports full at tail 6,
            // so it holds at most six elements.
            if ((tail + 2 & mask) == (head & mask)) {
                return 1;
            }

            // A non-null tail slot is one that a poll has advanced past but not yet cleared.
            if (!this.fixed && this.array.get(tail & mask) != null) {
                int capacity = this.capacity;
                // Large queues that are at most half full spin until the slot is cleared; all
                // other queues report full.
                if (capacity >= 1024 && (tail - head & 0x3fffffff) <= capacity >> 1) {
                    continue;
                }

                return 1;
            }

            int newTail = tail + 1 & 0x3fffffff;
            // Reserves the slot by advancing the tail while keeping the flags and the head.
            if (STATE_UPDATER.compareAndSet(this, state, 0xf00000003fffffffL & state | (long) newTail << 30)) {
                // The write comes after the reservation, so poll can briefly see null in this
                // slot.
                this.array.set(tail & mask, element);
                BoundedQueue<E> queue = this;
                // the queue was frozen meanwhile, so the element is moved into the copies
                while ((queue._state & 0x1000000000000000L) != 0L) {
                    queue = queue.resize();
                    Object current = queue.array.get(queue.mask & tail);
                    // Only a Marker carrying this tail index means the copy still waits for this
                    // element; any other value means the element was already copied, so the walk
                    // stops.
                    if (current instanceof Marker && ((Marker) current).index == tail) {
                        queue.array.set(queue.mask & tail, element);
                    } else {
                        queue = null;
                    }

                    if (queue == null) {
                        break;
                    }
                }

                return 0;
            }
        }
    }

    /**
     * Returns the head element, null when the queue is empty or the head slot is not readable yet,
     * or CLOSED once the queue is frozen.
     */
    public final Object poll() {
        while (true) {
            long state = this._state;
            if ((state & 0x1000000000000000L) != 0L) {
                return CLOSED;
            }

            int head = (int) ((state & 0x3fffffffL) >> 0);
            int mask = this.mask;
            int index = mask & head;
            if (((int) ((0xfffffffc0000000L & state) >> 30) & mask) == index) {
                return null;
            }

            Object element = this.array.get(index);
            // The slot is reserved but unwritten: with fixed set the queue reports empty,
            // otherwise poll spins until the offer writes.
            if (element == null) {
                if (this.fixed) {
                    return null;
                }

                continue;
            }

            // A Marker stands for an element whose offer has not yet written into this copy.
            if (element instanceof Marker) {
                return null;
            }

            long newHead = (long) (head + 1 & 0x3fffffff) << 0;
            // Advances the head first and clears the slot afterwards; until the slot is cleared,
            // offer treats it as occupied.
            if (STATE_UPDATER.compareAndSet(this, state, state & ~0x3fffffffL | newHead)) {
                this.array.set(this.mask & head, null);
                return element;
            }

            // With fixed set, a failed compare-and-set keeps the element and advances the head on
            // this queue or, if it has been frozen, on the newest unfrozen copy.
            if (this.fixed) {
                BoundedQueue<E> queue = this;
                while (true) {
                    long current = queue._state;
                    int currentHead = (int) ((current & 0x3fffffffL) >> 0);
                    if ((current & 0x1000000000000000L) != 0L) {
                        queue = queue.resize();
                    } else {
                        if (!STATE_UPDATER.compareAndSet(queue, current, newHead | current & ~0x3fffffffL)) {
                            continue;
                        }

                        queue.array.set(queue.mask & currentHead, null);
                        queue = null;
                    }

                    if (queue == null) {
                        return element;
                    }
                }
            }
        }
    }

    /**
     * Returns true if the queue is closed now or was closed already, and false if it is frozen, in
     * which case the flag is not set.
     */
    public final boolean close() {
        long state;
        do {
            state = this._state;
            if ((state & 0x2000000000000000L) != 0L) {
                return true;
            }

            if ((0x1000000000000000L & state) != 0L) {
                return false;
            }
        } while (!STATE_UPDATER.compareAndSet(this, state, state | 0x2000000000000000L));

        return true;
    }

    /**
     * Masks the difference to 30 bits so wraparound counts correctly: head 0x3ffffffe and tail 1
     * give 3.
     */
    public final int size() {
        long state = this._state;
        return (int) ((state & 0xfffffffc0000000L) >> 30) - (int) ((0x3fffffffL & state) >> 0) & 0x3fffffff;
    }

    /**
     * Both indices are below 2^30, so they are equal exactly when size() is 0.
     */
    public final boolean isEmpty() {
        long state = this._state;
        return (int) ((0x3fffffffL & state) >> 0) == (int) ((state & 0xfffffffc0000000L) >> 30);
    }

    /**
     * resize places a Marker in a copy's slot that an offer had reserved but not yet written;
     * index is that slot's absolute tail index.
     */
    public static final class Marker {
        public final int index;

        public Marker(int index) {
            this.index = index;
        }
    }

    public static final class Sentinel {
        private Sentinel() {
        }

        public Sentinel(DefaultConstructorMarker marker) {
            this();
        }
    }
}
