package unnamed;

/**
 * An element of a PriorityHeap that knows the heap it is in and its index there.
 */
public interface HeapNode {
    void setHeap(PriorityHeap<?> heap);

    void setIndex(int index);
}
