package unnamed;

/**
 * Starts with 16 slots; head and tail both start at 0.
 */
public class RingBuffer<T> {
   public Object[] elements;
   public int head;
   public int tail;

   public RingBuffer() {
      this.elements = new Object[16];
   }
}
