/*
 * Pool of reusable BufferSegment objects, spread over buckets chosen by thread id. recycle pushes
 * an unlinked, unshared segment onto a bucket's stack, and take pops one or allocates a new one.
 * Each bucket is an AtomicReference to the stack head, and the head's limit records how many bytes
 * are pooled, capped by SEGMENT_SIZE. EMPTY in a bucket marks a take in progress, and recycle then
 * leaves the segment unpooled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;


public final class SegmentPool {
    public static final int SEGMENT_SIZE = 8192 * 8;
    public static final BufferSegment EMPTY = new BufferSegment(new byte[0], 0, 0, false, false);
    public static final AtomicReference<BufferSegment>[] hashBuckets;
    public static final int hashBucketCount;
    public static final SegmentPool INSTANCE;

    private SegmentPool() {
    }

    public static final void recycle(BufferSegment segment) {
        if (segment.prev != null || segment.next != null) {
            String message = Strings2.resources.get(7934);
            throw new IllegalArgumentException(message.toString());
        } else if (!segment.shared) {
            AtomicReference<BufferSegment> hashBucket = INSTANCE.hashBucketForThread();
            BufferSegment oldSegment = hashBucket.get();
            if (oldSegment != EMPTY) {
                int oldLimit = oldSegment != null ? oldSegment.limit : 0;
                // The head's limit counts pooled bytes at 8192 per segment. An empty bucket gives
                // 8192, and a bucket at 57344 accepts one more segment, reaching 65536, then
                // refuses further ones.
                if (oldLimit < SEGMENT_SIZE) {
                    segment.prev = oldSegment;
                    segment.pos = 0;
                    segment.limit = oldLimit + 8192;
                    // If another thread changed the bucket in the meantime, the segment is dropped
                    // and its link is undone.
                    if (!hashBucket.compareAndSet(oldSegment, segment)) {
                        segment.prev = null;
                    }
                }
            }
        }
    }

    public static final BufferSegment take() {
        AtomicReference<BufferSegment> hashBucket = INSTANCE.hashBucketForThread();
        // Swapping in EMPTY claims the bucket. A concurrent take that sees EMPTY allocates a new
        // segment instead of waiting.
        BufferSegment prev = hashBucket.getAndSet(EMPTY);
        if (prev == EMPTY) {
            return new BufferSegment();
        } else if (prev == null) {
            hashBucket.set(null);
            return new BufferSegment();
        } else {
            hashBucket.set(prev.prev);
            prev.prev = null;
            prev.limit = 0;
            return prev;
        }
    }

    public final AtomicReference<BufferSegment> hashBucketForThread() {
        Thread thread = Thread.currentThread();
        NullChecks.checkNotNullFormatted(thread, Strings2.resources.get(7935));
        // The mask works because bucketCount is a power of two. With 4 processors,
        // highestOneBit(7) is 4, so thread id 10 maps to bucket 10 & 3 = 2.
        int index = (int) (thread.getId() & hashBucketCount - 1L);
        return (AtomicReference<BufferSegment>) (AtomicReference) hashBuckets[index];
    }

    static {
        INSTANCE = new SegmentPool();
        int bucketCount = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
        hashBucketCount = bucketCount;
        AtomicReference[] buckets = new AtomicReference[bucketCount];

        for (int i = 0; i < bucketCount; ++i) {
            buckets[i] = new AtomicReference();
        }

        hashBuckets = buckets;
    }
}
