/*
 * Array-backed binary min-heap ordered by each node's compareTo. Every node records its own slot
 * index and owning heap, so it can be removed from the middle. add appends and sifts up, removeAt
 * moves the last node into the gap and sifts it up or down, and poll removes the root under the
 * heap's lock. swap keeps each node's stored index in step with its array slot.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public class PriorityHeap<T extends HeapNode & Comparable<? super T>> {
   /**
    * Count of live slots; slots at or past _size hold null.
    */
   private volatile int _size = 0;
   public T[] heap;

   public final void add(T node) {
      // Every added node must be a DelayedQueue.DelayedTask, or the cast throws
      // ClassCastException.
      DelayedQueue.DelayedTask task = (DelayedQueue.DelayedTask) node;
      task.setHeap(this);
      HeapNode[] nodes = heap;
      if (nodes == null) {
         nodes = new HeapNode[4];
         heap = (T[]) nodes;
      } else if (_size >= nodes.length) {
         Object[] copy = Arrays.copyOf(nodes, _size * 2);
         Intrinsics.checkNotNullExpressionValue(copy, z.f.a(17));
         nodes = (HeapNode[]) copy;
         heap = (T[]) nodes;
      }

      int index = _size;
      _size = index + 1;
      nodes[index] = node;
      task.index = index;
      siftUp(index);
   }

   public final boolean isEmpty() {
      return _size == 0;
   }

   public final T removeAt(int index) {
      T[] nodes = heap;
      Intrinsics.checkNotNull(nodes);
      _size--;
      sift: {
         // Removing the last slot needs no reordering. Otherwise the last node fills the gap: it
         // moves up if it is smaller than its parent, and else down toward the smaller child. For
         // example, slot 2 has parent 0 and children 5 and 6.
         if (index < _size) {
            swap(index, _size);
            int parent = (index - 1) / 2;
            if (index > 0) {
               HeapNode current = nodes[index];
               Intrinsics.checkNotNull(current);
               Comparable comparable = (Comparable) current;
               HeapNode parentNode = nodes[parent];
               Intrinsics.checkNotNull(parentNode);
               if (comparable.compareTo(parentNode) < 0) {
                  swap(index, parent);
                  siftUp(parent);
                  break sift;
               }
            }

            while (true) {
               int child = index * 2 + 1;
               if (child >= _size) {
                  break;
               }
               T[] current = heap;
               Intrinsics.checkNotNull(current);
               int right = child + 1;
               if (right < _size) {
                  HeapNode rightNode = current[right];
                  Intrinsics.checkNotNull(rightNode);
                  Comparable rightComparable = (Comparable) rightNode;
                  HeapNode leftNode = current[child];
                  Intrinsics.checkNotNull(leftNode);
                  if (rightComparable.compareTo(leftNode) < 0) {
                     child = right;
                  }
               }
               HeapNode node = current[index];
               Intrinsics.checkNotNull(node);
               Comparable comparable = (Comparable) node;
               HeapNode childNode = current[child];
               Intrinsics.checkNotNull(childNode);
               // Stops once the node is no larger than its smaller child, so equal keys are not
               // swapped.
               if (comparable.compareTo(childNode) <= 0) {
                  break;
               }
               swap(index, child);
               index = child;
            }
         }
      }

      HeapNode removed = nodes[_size];
      Intrinsics.checkNotNull(removed);
      // Detaching the removed node and nulling its slot means peek returns null once the heap is
      // empty.
      removed.setHeap(null);
      removed.setIndex(-1);
      nodes[_size] = null;
      return (T) removed;
   }

   public final T poll() {
      HeapNode node;
      synchronized (this) {
         node = _size > 0 ? removeAt(0) : null;
      }
      return (T) node;
   }

   public final T peek() {
      T[] nodes = heap;
      return nodes != null ? nodes[0] : null;
   }

   public final void siftUp(int index) {
      int parent;
      for (; index > 0; index = parent) {
         T[] nodes = heap;
         Intrinsics.checkNotNull(nodes);
         parent = (index - 1) / 2;
         HeapNode parentNode = nodes[parent];
         Intrinsics.checkNotNull(parentNode);
         Comparable comparable = (Comparable) parentNode;
         HeapNode node = nodes[index];
         Intrinsics.checkNotNull(node);
         if (comparable.compareTo(node) <= 0) {
            return;
         }
         swap(index, parent);
      }
   }

   public final void swap(int first, int second) {
      T[] nodes = heap;
      Intrinsics.checkNotNull(nodes);
      HeapNode secondNode = nodes[second];
      Intrinsics.checkNotNull(secondNode);
      HeapNode firstNode = nodes[first];
      Intrinsics.checkNotNull(firstNode);
      nodes[first] = (T) secondNode;
      nodes[second] = (T) firstNode;
      secondNode.setIndex(first);
      firstNode.setIndex(second);
   }
}
