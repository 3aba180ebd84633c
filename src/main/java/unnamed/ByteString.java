/*
 * Wraps a byte array as a value with a lazily cached UTF-8 text and hash, plus hex, base64 and
 * digest views, ASCII lowercasing and range comparison. A Buffer takes its bytes through write,
 * and Companion.encodeUtf8 builds one from text with the text cache already filled.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

/**
 * An immutable sequence of bytes, with views as UTF-8 text, hex and base64.
 */
public class ByteString {
    public static final Companion Companion = new Companion();
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public final byte[] data;
    /**
     * 0 means not yet computed; hashCode fills it on first use.
     */
    public transient int hash;
    private transient String utf8;

    /**
     * Keeps the given array itself, not a copy; the cached hash and text assume the array is not
     * changed afterwards.
     */
    public ByteString(byte[] data) {
        this.data = data;
    }

    public String utf8() {
        String result = this.utf8;
        if (result == null) {
            result = new String(this.data, StandardCharsets.UTF_8);
            this.utf8 = result;
        }
        return result;
    }

    public String base64() {
        return Base64.getEncoder().encodeToString(this.data);
    }

    public String hex() {
        char[] result = new char[this.data.length * 2];
        int c = 0;
        for (byte b : this.data) {
            // High nibble then low, each masked so a negative byte maps correctly: 0xAB gives
            // "ab", and -1 gives "ff".
            result[c++] = HEX_DIGITS[(b >> 4) & 0xf];
            result[c++] = HEX_DIGITS[b & 0xf];
        }
        return new String(result);
    }

    public ByteString digest(String algorithm) {
        try {
            return new ByteString(MessageDigest.getInstance(algorithm).digest(this.data));
        } catch (NoSuchAlgorithmException e) {
            // Only a missing algorithm is caught, and it is rethrown as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * This string with A-Z turned to a-z; this instance itself when there is nothing to change.
     */
    public ByteString toAsciiLowercase() {
        for (int i = 0; i < this.data.length; i++) {
            byte c = this.data[i];
            if (c >= 'A' && c <= 'Z') {
                // Copies only on the first uppercase byte and lowercases from there on, since
                // bytes before i were already checked; +32 maps 'A' (65) to 'a' (97).
                byte[] lowercase = this.data.clone();
                for (int j = i; j < lowercase.length; j++) {
                    if (lowercase[j] >= 'A' && lowercase[j] <= 'Z') {
                        lowercase[j] = (byte) (lowercase[j] + 32);
                    }
                }
                return new ByteString(lowercase);
            }
        }
        return this;
    }

    public byte getByte(int pos) {
        return this.data[pos];
    }

    public int size() {
        return this.data.length;
    }

    /**
     * A copy, so changing the result leaves this string alone.
     */
    public byte[] toByteArray() {
        return this.data.clone();
    }

    public void write(Buffer buffer, int offset, int byteCount) {
        buffer.write(this.data, offset, byteCount);
    }

    public boolean rangeEqualsByteString(int offset, ByteString other, int otherOffset, int byteCount) {
        return other.rangeEqualsBytes(otherOffset, this.data, offset, byteCount);
    }

    public boolean rangeEqualsBytes(int offset, byte[] other, int otherOffset, int byteCount) {
        // Out-of-range offsets on either side give false rather than an exception.
        if (offset < 0 || offset > this.data.length - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        for (int i = 0; i < byteCount; i++) {
            if (this.data[offset + i] != other[otherOffset + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof ByteString && ((ByteString) other).size() == this.data.length
                && ((ByteString) other).rangeEqualsBytes(0, this.data, 0, this.data.length);
    }

    @Override
    public int hashCode() {
        int result = this.hash;
        if (result == 0) {
            // A hash that really is 0 is recomputed on each call, since 0 also marks it unset.
            result = Arrays.hashCode(this.data);
            this.hash = result;
        }
        return result;
    }

    @Override
    public String toString() {
        return this.data.length == 0 ? "[size=0]" : "[hex=" + hex() + "]";
    }

    public static final class Companion {
        private Companion() {
        }

        public ByteString encodeUtf8(String text) {
            ByteString result = new ByteString(text.getBytes(StandardCharsets.UTF_8));
            // Fills the text cache directly, so utf8() returns text without decoding the bytes.
            result.utf8 = text;
            return result;
        }
    }
}
