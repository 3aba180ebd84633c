/*
 * Holds one chunk of bytes in a circular doubly linked list, where data[pos, limit) is the unread
 * range. push and pop link and unlink segments and expect next and prev to be set. writeTo moves
 * bytes into another segment, compacting that segment first when its tail lacks room. sharedCopy
 * lets two segments read one array, and the shared and owner flags then decide which segment may
 * still be written into.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.StringResources;

public final class BufferSegment {
    static {
        new Companion(null);
    }

    public final byte[] data;

    public int pos;

    public int limit;

    public boolean shared;

    /**
     * writeTo throws IllegalStateException unless the sink has this flag, and sharedCopy creates
     * segments without it.
     */
    public boolean owner;

    public BufferSegment next;

    public BufferSegment prev;

    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
    }

    public BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        super();
        NullChecks.checkParameterNotNull(data, StringResources.get(417));
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    // Unlinks this segment from its list and returns the following one, or null if it was alone.
    public final BufferSegment pop() {
        // In a one-element ring next points back here, so there is no other segment to return.
        BufferSegment result = this.next;
        if (result == this) {
            result = null;
        }

        BufferSegment neighbor = this.prev;
        NullChecks.checkNotNull(neighbor);
        neighbor.next = this.next;
        neighbor = this.next;
        NullChecks.checkNotNull(neighbor);
        neighbor.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    public final BufferSegment push(BufferSegment segment) {
        segment.prev = this;
        segment.next = this.next;
        BufferSegment following = this.next;
        NullChecks.checkNotNull(following);
        following.prev = segment;
        this.next = segment;
        return segment;
    }

    public final BufferSegment sharedCopy() {
        // The original is marked shared too, so writeTo will no longer compact it as a sink while
        // the copy reads the same bytes.
        this.shared = true;
        return new BufferSegment(this.data, this.pos, this.limit, true, false);
    }

    public final void writeTo(BufferSegment sink, int byteCount) {
        if (sink.owner) {
            int sinkLimit = sink.limit;
            // Example: limit 8000 plus 500 bytes passes 8192, so space must be reclaimed from the
            // consumed bytes before pos.
            if (sinkLimit + byteCount > 8192) {
                if (sink.shared) {
                    throw new IllegalArgumentException();
                }

                int sinkPos = sink.pos;
                // With pos 100, the 7900 unread bytes plus 500 new ones need 8400, still over
                // 8192, so the call fails.
                if (sinkLimit + byteCount - sinkPos > 8192) {
                    throw new IllegalArgumentException();
                }

                // Move the sink's unread bytes to the front to make room.
                byte[] sinkData = sink.data;
                ArrayUtils.copyInto$default(sinkData, sinkData, 0, sinkPos, sinkLimit, 2);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }

            byte[] source = this.data;
            byte[] target = sink.data;
            int targetOffset = sink.limit;
            int start = this.pos;
            ArrayUtils.copyInto(source, target, targetOffset, start, start + byteCount);
            sink.limit += byteCount;
            this.pos += byteCount;
        } else {
            throw new IllegalStateException(StringResources.get(418).toString());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
