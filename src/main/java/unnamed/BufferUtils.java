/*
 * Byte-level helpers over a Buffer made of linked segments: a UTF-8 byte constant built once at
 * class load, a trie matcher that picks an option from the buffer's leading bytes without
 * consuming them, and a line reader that drops the line terminator. select reads its trie as a
 * flat int array and follows segment links while bytes match.
 */
package unnamed;

import java.io.EOFException;
import java.nio.charset.Charset;

public final class BufferUtils {
    public static final byte[] constantBytes;

    static {
        Charset charset = kotlin.text.Charsets.UTF_8;
        // Encoding with UTF-8 explicitly keeps the bytes independent of the platform default
        // charset.
        byte[] bytes = StringTable.strings.getString(1786).getBytes(charset);
        NullChecks.checkNotNullFormatted(bytes, StringTable.strings.getString(1787));
        constantBytes = bytes;
    }

    /**
     * Walks the options trie against the bytes of the buffer and returns the index of the
     * matched option, the longest matched prefix, or a negative value when nothing matches.
     */
    public static final int select(Buffer buffer, FixedArrayList fixedArrayList, boolean selectTruncated) {
        NullChecks.checkParameterNotNull(buffer, StringTable.strings.getString(1789));
        NullChecks.checkParameterNotNull(fixedArrayList, StringTable.strings.getString(1790));
        // Segments form a ring followed through next; coming back to head means the input is used
        // up, and segment is then set to null.
        BufferSegment head = buffer.head;
        int truncatedResult = -2;
        if (head != null) {
            byte[] data = head.data;
            int pos = head.pos;
            int limit = head.limit;
            int[] indexes = fixedArrayList.indexes;
            BufferSegment segment = head;
            int prefixIndex = -1;
            int triePos = 0;
            navigate:
            while (true) {
                // Each node starts at triePos with a count: positive for a select node with that
                // many branch bytes, negative for a scan node with that many bytes. Next comes a
                // prefix option or -1, then the bytes, then one next step per branch, or a single
                // step for a scan.
                int scanOrSelect = indexes[triePos];
                int possiblePrefixIndex = indexes[triePos + 1];
                int trieIndex = triePos + 2;
                // Keeps the deepest option that is a complete prefix, so a later mismatch can
                // still return it.
                if (possiblePrefixIndex != -1) {
                    prefixIndex = possiblePrefixIndex;
                }
                // Input ran out after the previous byte; the current node's prefix was already
                // taken above.
                if (segment == null) {
                    break;
                }
                int nextStep;
                int nextPos;
                if (scanOrSelect < 0) {
                    // Scan: all following bytes must match in order.
                    int trieLimit = scanOrSelect * -1 + trieIndex;
                    // Example: node [-2, -1, 104, 105, 3] has trieLimit 4; bytes 104 and 105 match
                    // at 2 and 3, and then step indexes[4] = 3 is returned.
                    while (true) {
                        nextPos = pos + 1;
                        int byteValue = data[pos] & 0xff;
                        int nextTrieIndex = trieIndex + 1;
                        if (byteValue != indexes[trieIndex]) {
                            return prefixIndex;
                        }
                        boolean scanComplete = nextTrieIndex == trieLimit;
                        // At the end of a segment, matching moves to the next one; wrapping to
                        // head means no bytes remain, which ends matching unless this byte
                        // completed the scan.
                        if (nextPos == limit) {
                            NullChecks.checkNotNull(segment);
                            segment = segment.next;
                            NullChecks.checkNotNull(segment);
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            if (segment == head) {
                                if (!scanComplete) {
                                    break navigate;
                                }
                                segment = null;
                            }
                        }
                        if (scanComplete) {
                            nextStep = indexes[nextTrieIndex];
                            break;
                        }
                        pos = nextPos;
                        trieIndex = nextTrieIndex;
                    }
                } else {
                    // Select: pick the branch whose byte matches.
                    nextPos = pos + 1;
                    int byteValue = data[pos] & 0xff;
                    // Example: node [2, -1, 97, 98, 0, 1] with input byte 98 matches at trieIndex
                    // 3 and takes step indexes[5] = 1; byte 99 reaches selectLimit and returns the
                    // prefix.
                    int selectLimit = trieIndex + scanOrSelect;
                    while (true) {
                        if (trieIndex == selectLimit) {
                            return prefixIndex;
                        }
                        if (byteValue == indexes[trieIndex]) {
                            nextStep = indexes[trieIndex + scanOrSelect];
                            if (nextPos == limit) {
                                segment = segment.next;
                                NullChecks.checkNotNull(segment);
                                nextPos = segment.pos;
                                data = segment.data;
                                limit = segment.limit;
                                if (segment == head) {
                                    segment = null;
                                }
                            }
                            break;
                        }
                        trieIndex++;
                    }
                }
                // A non-negative step is a matched option index; a negative one is the next node's
                // position, so a step of -6 continues at indexes[6].
                if (nextStep >= 0) {
                    return nextStep;
                }
                triePos = -nextStep;
                pos = nextPos;
            }
            // Reached only when input ended mid-match: -2 reports truncation when asked for;
            // otherwise the best prefix so far is returned.
            if (selectTruncated) {
                return -2;
            }
            return prefixIndex;
        }
        // An empty buffer matches nothing and returns -1, or -2 when truncation is being reported.
        return !selectTruncated ? -1 : truncatedResult;
    }

    public static final String readLineWithLimit(Buffer buffer, long j) throws EOFException {
        NullChecks.checkParameterNotNull(buffer, StringTable.strings.getString(1788));
        // For j = 5 with byte 4 equal to 13 (carriage return), this reads 4 bytes and skips 2: the
        // 13 and the byte at index 5. Otherwise it reads 5 bytes and skips the single byte after
        // them.
        if (j > 0 && buffer.getByte(j - 1) == (byte) 13) {
            String readUtf8 = buffer.readUtf8(j - 1);
            buffer.skip(2);
            return readUtf8;
        }
        String readUtf82 = buffer.readUtf8(j);
        buffer.skip(1);
        return readUtf82;
    }
}
