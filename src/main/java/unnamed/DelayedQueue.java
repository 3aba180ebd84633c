package unnamed;

/**
 * Work scheduled for a point in time, kept in a PriorityHeap ordered by that time.
 */
public final class DelayedQueue {
    private DelayedQueue() {
    }

    public abstract static class DelayedTask implements Runnable, Comparable<DelayedTask>, HeapNode {
        /** When the task is due, in System.nanoTime units. */
        public long nanoTime;
        public PriorityHeap<?> heap;
        public int index = -1;

        public DelayedTask(long nanoTime) {
            this.nanoTime = nanoTime;
        }

        @Override
        public void setHeap(PriorityHeap<?> heap) {
            this.heap = heap;
        }

        @Override
        public void setIndex(int index) {
            this.index = index;
        }

        /** The earlier task first; the difference is compared, so it holds across overflow. */
        @Override
        public int compareTo(DelayedTask other) {
            long difference = nanoTime - other.nanoTime;
            return difference > 0 ? 1 : difference < 0 ? -1 : 0;
        }
    }
}
