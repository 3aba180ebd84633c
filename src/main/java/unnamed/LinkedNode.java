package unnamed;

/**
 * A node of a circular doubly linked list; a node alone links to itself.
 */
public class LinkedNode {
    public LinkedNode next = this;
    public LinkedNode prev = this;

    /**
     * Takes this node out of its list. Returns false when it was not in one.
     */
    public final synchronized boolean unlink() {
        if (next == this) {
            return false;
        }
        prev.next = next;
        next.prev = prev;
        next = this;
        prev = this;
        return true;
    }
}
