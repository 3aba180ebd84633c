/*
 * Base dispatcher that keeps a lazily created ring buffer of resumable tasks and a use count split
 * into two halves. enqueue adds at the tail and doubles the buffer when full; runNextTask runs one
 * task from the head. incrementUseCount and decrementUseCount track users, and shutdown runs once
 * the count falls to zero or below, provided a false-flag use was ever counted.
 */
package unnamed;

import java.util.Objects;

public abstract class TaskEventLoop extends CoroutineDispatcher {
    public long useCount;
    public boolean unconfinedMode;
    public RingBuffer<ResumableTask<?>> taskQueue;

    // A true flag counts in the upper 32 bits, a false one in the lower.
    public final long useCountStep(boolean z) {
        return z ? 4294967296L : 1L;
    }

    public final void decrementUseCount(boolean z) {
        long useCountStep = this.useCount - useCountStep(z);
        this.useCount = useCountStep;
        // With two false-flag uses and one true-flag use the count is 2^32+2. It must drop to zero
        // or below, with unconfinedMode set, before shutdown is called.
        if (useCountStep <= 0) {
            if (this.unconfinedMode) {
                shutdown();
            }
        }
    }

    public void shutdown() {
    }

    public final void enqueue(ResumableTask<?> resumableTask) {
        RingBuffer<ResumableTask<?>> ringBuffer = this.taskQueue;
        if (ringBuffer == null) {
            ringBuffer = new RingBuffer<>();
            this.taskQueue = ringBuffer;
        }
        Object[] elements = ringBuffer.elements;
        int tail = ringBuffer.tail;
        elements[tail] = resumableTask;
        // Masking with length-1 wraps the index, which requires a power-of-two capacity; doubling
        // on growth keeps that true.
        int nextTail = ringBuffer.tail = elements.length - 1 & tail + 1;
        int head = ringBuffer.head;
        // Buffer full: double it and move the elements to the front.
        if (nextTail == head) {
            int length = elements.length;
            Object[] grown = new Object[length << 1];
            ArrayUtils.copyArrayInto$default(elements, grown, 0, head, 0, 10);
            Object[] current = ringBuffer.elements;
            int currentLength = current.length;
            int currentHead = ringBuffer.head;
            ArrayUtils.copyArrayInto$default(current, grown, currentLength - currentHead, 0, currentHead, 4);
            ringBuffer.elements = grown;
            ringBuffer.head = 0;
            // The old capacity equals the element count here because the buffer was full. Leaving
            // head equal to tail would instead read as empty.
            ringBuffer.tail = length;
        }
    }

    public final boolean runNextTask() {
        RingBuffer<ResumableTask<?>> ringBuffer = this.taskQueue;
        if (ringBuffer == null) {
            return false;
        }
        int head = ringBuffer.head;
        int tail = ringBuffer.tail;
        Object next = null;
        if (head != tail) {
            Object[] elements = ringBuffer.elements;
            next = elements[head];
            // The slot is cleared so the queue no longer references a task once it is taken.
            elements[head] = null;
            ringBuffer.head = head + 1 & elements.length - 1;
            Objects.requireNonNull(next, StringResources.Decoder.get(556));
        }
        ResumableTask<?> removeFirstOrNull = (ResumableTask<?>) next;
        if (removeFirstOrNull == null) {
            return false;
        }
        removeFirstOrNull.run();
        return true;
    }

    public final void incrementUseCount(boolean z) {
        this.useCount += useCountStep(z);
        if (!z) {
            this.unconfinedMode = true;
        }
    }

    /**
     * True once any true-flag use is counted, since one such step alone reaches 2^32.
     */
    public final boolean hasDistributedUsers() {
        return this.useCount >= useCountStep(true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int i) {
        ParallelismChecks.checkParallelism(i);
        return this;
    }
}
