package unnamed;

/**
 * Starts with 16 slots; head and size both start at 0.
 */
public class RingBuffer<T> {
   public Object[] elements;
   public int head;
   public int size;

   public RingBuffer() {
      this.elements = new Object[16];
   }
}
