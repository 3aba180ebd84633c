/*
 * Represents one logical byte string spread over several byte arrays, stored by reference without
 * copying. directory has two halves of segments.length entries each. The first half gives each
 * segment's running end offset in the logical string; the second gives the index in that segment's
 * array where its bytes start. For example, segments using 3 and 5 bytes from array indices 2 and
 * 0 give {3, 8, 2, 0} and size 8. Hashing, digesting, comparing and writing walk the segments in
 * place. utf8, base64, lowercase and toString first join everything into one ByteString.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * A ByteString that composes arrays of bytes segments.
 */
public final class SegmentedByteString extends ByteString {

   public final transient byte[][] segments;

   public final transient int[] directory;

   public SegmentedByteString(byte[][] segments, int[] directory) {
      // The inherited data is the empty ByteString's array. Content is read only through segments
      // and directory in the overrides here.
      super(ByteString.EMPTY.data);
      this.segments = segments;
      this.directory = directory;
   }

   @Override
   public ByteString digest(String algorithm) {
      try {
         // An unknown algorithm makes getInstance throw NoSuchAlgorithmException, which rethrow
         // passes on unchanged.
         MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
         int pos = 0;
         byte[][] segments = this.segments;
         for (int  segments_index = 0, segments_count = segments.length; segments_index < segments_count; segments_index++) {
            int i = segments_index;
            // Here segmentOffset is the start index inside the array and nextSegmentOffset is the
            // running end. Each update therefore covers the running end minus the previous end:
            // with {3, 8, 2, 0} that is 3 bytes from index 2, then 5 bytes from index 0.
            int segmentOffset = this.directory[segments_count + i];
            int nextSegmentOffset = this.directory[i];
            messageDigest.update(this.segments[i], segmentOffset, nextSegmentOffset - pos);
            pos = nextSegmentOffset;
         }
         byte[] result = messageDigest.digest();
         NullChecks.checkNotNullFormatted(result, Strings2.resources.get(6004));
         return new ByteString(result);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // Any ByteString of the same size and equal bytes matches, however it is split into
      // segments.
      if (other == this || other instanceof ByteString && ((ByteString) other).size() == this.size()
              && this.rangeEqualsByteString(0, (ByteString) other, 0, this.size())) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int size() {
      // The last running end is the total length. At least one segment is needed, or the index
      // would be -1.
      return this.directory[this.segments.length - 1];
   }

   @Override
   public int hashCode() {
      int result = this.hash;
      // 0 also means not yet computed, so content whose hash is 0 is rehashed on every call.
      if (result != 0) {
         return result;
      } else {
         // Folding each byte as result * 31 + byte from a start of 1 gives the same value as
         // java.util.Arrays.hashCode over the joined bytes, without joining them.
         result = 1;
         int pos = 0;
         byte[][] segments = this.segments;
         for (int  segments_index = 0, segments_count = segments.length; segments_index < segments_count; segments_index++) {
            int i = segments_index;
            int segmentOffset = this.directory[segments_count + i];
            int nextSegmentOffset = this.directory[i];
            byte[] segment = this.segments[i];

            for (int segmentPos = segmentOffset; segmentPos < segmentOffset + nextSegmentOffset - pos; segmentPos++) {
               result = result * 31 + segment[segmentPos];
            }

            pos = nextSegmentOffset;
         }

         this.hash = result;
         return result;
      }
   }

   @Override
   public String utf8() {
      return this.toByteString().utf8();
   }

   @Override
   public String base64() {
      return this.toByteString().base64();
   }

   @Override
   public byte[] toByteArray() {
      return this.joinSegments();
   }

   @Override
   public ByteString toAsciiLowercase() {
      return this.toByteString().toAsciiLowercase();
   }

   @Override
   public byte getByte(int pos) {
      IoUtil.checkOffsetAndCount(this.directory[this.segments.length - 1], (long) pos, 1L);
      int segment = IntentUtilsKt.findInsertionIndex(this, pos);
      // segment must be the one whose range holds pos. With {3, 8, 2, 0}, pos 4 lies in segment 1,
      // which starts at logical offset 3 and array index 0, so index 4 - 3 + 0 = 1 of that array
      // is read.
      int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
      int nextSegmentOffset = this.directory[this.segments.length + segment];
      byte[] segmentBytes = this.segments[segment];
      return segmentBytes[pos - segmentOffset + nextSegmentOffset];
   }

   @Override
   public boolean rangeEqualsByteString(int offset, ByteString other, int otherOffset, int byteCount) {
      NullChecks.checkParameterNotNull(other, Strings2.resources.get(6005));
      // An out-of-range offset or byteCount returns false instead of throwing. Bounds on other are
      // left to its rangeEqualsBytes.
      if (offset >= 0 && offset <= this.size() - byteCount) {
         int limit = offset + byteCount;
         int segment = IntentUtilsKt.findInsertionIndex(this, offset);

         // Each pass compares the current segment's bytes up to limit, then moves to the next
         // segment and advances both offsets by count. For example, offset 2 and byteCount 4 with
         // {3, 8, 2, 0} compare 1 byte from index 4 of segment 0, then 3 bytes from index 0 of
         // segment 1.
         for (int pos = offset; pos < limit; ++segment) {
            int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
            int nextSegmentOffset = this.directory[segment];
            int segmentSize = nextSegmentOffset - segmentOffset;
            int nextSegmentStartPos = this.directory[this.segments.length + segment];
            int segmentEnd = Math.min(limit, segmentOffset + segmentSize);
            int count = segmentEnd - pos;
            int start = nextSegmentStartPos + (pos - segmentOffset);
            if (!other.rangeEqualsBytes(otherOffset, this.segments[segment], start, count)) {
               return false;
            }

            otherOffset += count;
            pos += count;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean rangeEqualsBytes(int offset, byte[] other, int otherOffset, int byteCount) {
      NullChecks.checkParameterNotNull(other, Strings2.resources.get(6006));
      // Unlike the ByteString overload, this also checks that otherOffset and byteCount fit inside
      // the array.
      if (offset >= 0 && offset <= this.size() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
         int limit = offset + byteCount;
         int segment = IntentUtilsKt.findInsertionIndex(this, offset);

         for (int pos = offset; pos < limit; ++segment) {
            int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
            int nextSegmentOffset = this.directory[segment];
            int segmentSize = nextSegmentOffset - segmentOffset;
            int nextSegmentStartPos = this.directory[this.segments.length + segment];
            int segmentEnd = Math.min(limit, segmentOffset + segmentSize);
            int count = segmentEnd - pos;
            int start = nextSegmentStartPos + (pos - segmentOffset);
            if (!IoUtil.rangeEquals(this.segments[segment], start, other, otherOffset, count)) {
               return false;
            }

            otherOffset += count;
            pos += count;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void write(Buffer buffer, int offset, int byteCount) {
      // No bounds check is made here, so offset and byteCount must already lie within size.
      int limit = offset + byteCount;
      int segment = IntentUtilsKt.findInsertionIndex(this, offset);

      for (int pos = offset; pos < limit; ++segment) {
         int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
         int nextSegmentSize = this.directory[segment] - segmentOffset;
         int segmentPos = this.directory[this.segments.length + segment];
         int nextSegmentEndPos = Math.min(limit, segmentOffset + nextSegmentSize) - pos;
         int start = segmentPos + (pos - segmentOffset);
         byte[] segmentBytes = this.segments[segment];
         // Shares the segment's bytes with the buffer instead of copying them
         BufferSegment reference = new BufferSegment(segmentBytes, start, start + nextSegmentEndPos, true, false);
         BufferSegment head = buffer.head;
         // An empty buffer gets the first piece as a one-element ring. Later pieces are pushed
         // after head.prev, the tail, so they keep their order.
         if (head == null) {
            reference.prev = reference;
            reference.next = reference;
            buffer.head = reference;
         } else {
            BufferSegment tail = head.prev;
            NullChecks.checkNotNull(tail);
            tail.push(reference);
         }

         pos += nextSegmentEndPos;
      }

      // The size is raised once for the whole range, after every piece is linked.
      buffer.size += (long) byteCount;
   }

   public byte[] joinSegments() {
      byte[] result = new byte[this.size()];
      int segmentCount = this.segments.length;
      int segmentOffset = 0;
      int resultPos = 0;

      for (int i = 0; i < segmentCount; ++i) {
         int segmentPos = this.directory[segmentCount + i];
         int nextSegmentOffset = this.directory[i];
         byte[] segmentBytes = this.segments[i];
         int byteCount = nextSegmentOffset - segmentOffset;
         ArrayUtils.copyInto(segmentBytes, result, resultPos, segmentPos, segmentPos + byteCount);
         resultPos += byteCount;
         segmentOffset = nextSegmentOffset;
      }

      return result;
   }

   /**
    * Every call joins and copies the segments afresh, so utf8, base64, toAsciiLowercase and
    * toString each pay that cost.
    */
   public final ByteString toByteString() {
      return new ByteString(this.joinSegments());
   }

   @Override
   public String toString() {
      return this.toByteString().toString();
   }

   /**
    * The unchecked cast to T lets checked exceptions leave digest unwrapped and undeclared. The
    * RuntimeException return type only lets callers write throw rethrow(e).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
