/*
 * A read-only list over an array of ByteString values that also stores an int array, plus a
 * companion that encodes a sorted list of byte strings as a trie of int words in a Buffer. The
 * list search methods return false or -1 for non-ByteString arguments before delegating to the
 * base class. writeTrie calls itself recursively: each node is either a scan node for bytes shared
 * by the whole range or a select node that branches on the byte at the current offset. Child nodes
 * are written to a separate buffer and appended after their parent, so their offsets are known in
 * advance.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class FixedArrayList extends AbstractList implements RandomAccess {
   public static final FixedArrayList.Companion Companion = new FixedArrayList.Companion(null);
   public final ByteString[] elements;
   public final int[] indexes;

   public FixedArrayList(ByteString[] elements, int[] indexes, DefaultConstructorMarker marker) {
      this.elements = elements;
      this.indexes = indexes;
   }

   @Override
   public final boolean contains(Object element) {
      // Non-ByteString arguments can never match, so they are rejected before the base class compares
      // anything.
      if (element instanceof ByteString) {
         return super.contains((ByteString) element);
      }
      return false;
   }

   /**
    * Returns the backing array element directly; an out-of-range index throws
    * ArrayIndexOutOfBoundsException.
    */
   @Override
   public Object get(int index) {
      return this.elements[index];
   }

   @Override
   public final int indexOf(Object element) {
      if (element instanceof ByteString) {
         return super.indexOf((ByteString) element);
      }
      return -1;
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (element instanceof ByteString) {
         return super.lastIndexOf((ByteString) element);
      }
      return -1;
   }

   /**
    * Supplies the size for the Kotlin AbstractList base, so the list length is always the element
    * array length.
    */
   @Override
   public int getSize() {
      return this.elements.length;
   }

   public static final class Companion {
      // Writes a trie node for the sorted range [fromIndex, toIndex) starting at byteStringOffset.
      public final void writeTrie(long nodeOffset, Buffer buffer, int byteStringOffset, List<? extends ByteString> byteStrings, int fromIndex, int toIndex, List<Integer> indexes) {
         try {
            // Preconditions: the range must be nonempty, and every entry in it must be at least
            // byteStringOffset long. Breaking either throws IllegalArgumentException with the same
            // message.
            int validRange = fromIndex < toIndex ? 1 : 0;
            String message = AppConstants.Text.get(6617);
            if (validRange == 0) {
               throw new IllegalArgumentException(message.toString());
            }
            for (int index = fromIndex; index < toIndex; index++) {
               if ((byteStrings.get(index).size() >= byteStringOffset ? 1 : 0) == 0) {
                  throw new IllegalArgumentException(message.toString());
               }
            }
            // byteStrings must be sorted and, within this range, share a common prefix up to
            // byteStringOffset. So if the first and last entries agree at this offset, every entry
            // between them does too.
            ByteString from = byteStrings.get(fromIndex);
            ByteString to = byteStrings.get(toIndex - 1);
            int prefixIndex;
            // An entry that ends exactly at this offset is a prefix of the others, and sorting
            // puts it first. Its index becomes the node's prefix value and it is dropped from the
            // range; otherwise -1 marks that there is no prefix.
            if (byteStringOffset == from.size()) {
               prefixIndex = ((Number) indexes.get(fromIndex)).intValue();
               fromIndex++;
               from = byteStrings.get(fromIndex);
            } else {
               prefixIndex = -1;
            }
            if (from.getByte(byteStringOffset) != to.getByte(byteStringOffset)) {
               // select node: one branch per distinct byte at this offset
               int selectChoiceCount = 1;
               for (int index = fromIndex + 1; index < toIndex; index++) {
                  if (byteStrings.get(index - 1).getByte(byteStringOffset) != byteStrings.get(index).getByte(byteStringOffset)) {
                     selectChoiceCount++;
                  }
               }
               // Children start after this node's 2 header words, one byte word and one pointer
               // word per choice. bytesWritten measures the buffer in 4-byte words, so all offsets
               // are counted in ints.
               long childNodesOffset = bytesWritten(buffer) + nodeOffset + 2 + selectChoiceCount * 2;
               // Select header: a positive choice count, then the prefix index.
               buffer.writeInt(selectChoiceCount);
               buffer.writeInt(prefixIndex);
               for (int index = fromIndex; index < toIndex; index++) {
                  // Each distinct byte is written once, in range order and masked to 0..255.
                  byte rangeByte = byteStrings.get(index).getByte(byteStringOffset);
                  if (index == fromIndex || rangeByte != byteStrings.get(index - 1).getByte(byteStringOffset)) {
                     buffer.writeInt(rangeByte & 0xff);
                  }
               }
               Buffer childNodes = new Buffer();
               int rangeEnd;
               // A second pass over the same runs writes one pointer word per choice, in the same
               // order as the bytes written above.
               for (; fromIndex < toIndex; fromIndex = rangeEnd) {
                  byte rangeByte = byteStrings.get(fromIndex).getByte(byteStringOffset);
                  int scan;
                  int rangeStartNext = scan = fromIndex + 1;
                  while (true) {
                     if (scan >= toIndex) {
                        rangeEnd = toIndex;
                        break;
                     }
                     if (rangeByte != byteStrings.get(scan).getByte(byteStringOffset)) {
                        rangeEnd = scan;
                        break;
                     }
                     scan++;
                  }
                  // A run of one entry that ends right after this byte is a leaf, and its index is
                  // written directly. Any other run gets a negated word offset to a child node
                  // built in childNodes.
                  if (rangeStartNext == rangeEnd && byteStringOffset + 1 == byteStrings.get(fromIndex).size()) {
                     buffer.writeInt(((Number) indexes.get(fromIndex)).intValue());
                  } else {
                     // The child offset is the start of childNodes plus what childNodes already
                     // holds, negated so it differs in sign from the leaf branch.
                     buffer.writeInt((int) (bytesWritten(childNodes) + childNodesOffset) * -1);
                     writeTrie(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, fromIndex, rangeEnd, indexes);
                  }
               }
               // Children are appended only after all pointer words, which matches the
               // childNodesOffset computed above.
               buffer.writeAll(childNodes);
            } else {
               // scan node: bytes shared by every entry in the range
               int min = Math.min(from.size(), to.size());
               int scanByteCount = 0;
               for (int index = byteStringOffset; index < min && from.getByte(index) == to.getByte(index); index++) {
                  scanByteCount++;
               }
               // Children follow the 2 header words, scanByteCount byte words and a single pointer
               // word.
               long childNodesOffset = bytesWritten(buffer) + nodeOffset + 2 + scanByteCount + 1L;
               // Scan header: the byte count is negated so it differs in sign from a select node's
               // choice count.
               buffer.writeInt(-scanByteCount);
               buffer.writeInt(prefixIndex);
               int scanEnd = byteStringOffset + scanByteCount;
               for (; byteStringOffset < scanEnd; byteStringOffset++) {
                  buffer.writeInt(from.getByte(byteStringOffset) & 0xff);
               }
               // A single remaining entry must end exactly where the scanned bytes end; its index
               // is then the leaf value, and otherwise IllegalStateException is thrown.
               if (fromIndex + 1 == toIndex) {
                  if ((scanEnd == byteStrings.get(fromIndex).size() ? 1 : 0) == 0) {
                     throw new IllegalStateException(AppConstants.Text.get(6618).toString());
                  }
                  buffer.writeInt(((Number) indexes.get(fromIndex)).intValue());
               } else {
                  Buffer childNodes = new Buffer();
                  buffer.writeInt((int) (bytesWritten(childNodes) + childNodesOffset) * -1);
                  // Recursion continues from scanEnd, where the first and last entries differ or
                  // the first one ends.
                  writeTrie(childNodesOffset, childNodes, scanEnd, byteStrings, fromIndex, toIndex, indexes);
                  buffer.writeAll(childNodes);
               }
            }
         } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
         }
      }

      public final long bytesWritten(Buffer buffer) {
         // Converts the buffer's byte count into 4-byte int words.
         return buffer.size / 4;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The unchecked cast to T lets any Throwable be thrown from a method that declares no
       * matching throws clause.
       */
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
