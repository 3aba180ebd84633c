/*
 * Describes the characters used to write numbers (zero, plus sign, minus sign and decimal point),
 * with DEFAULT holding the ASCII set. translate rewrites a string of ASCII digits into this
 * alphabet by shifting each char. equals and hashCode compare all four chars.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class DigitAlphabet {
    public static final DigitAlphabet DEFAULT = new DigitAlphabet('0', '+', '-', '.');

    static {
        new ConcurrentHashMap<>(16, 0.75f, 2);
    }

    public final char zeroChar;
    public final char plusChar;
    public final char minusChar;
    public final char dotChar;

    public DigitAlphabet(char zeroChar, char plusChar, char minusChar, char dotChar) {
        this.zeroChar = zeroChar;
        this.plusChar = plusChar;
        this.minusChar = minusChar;
        this.dotChar = dotChar;
    }

    public final String translate(String str) {
        // The ASCII zero needs no shift, so the input string itself is returned.
        if (this.zeroChar == '0') {
            return str;
        }
        char[] charArray = str.toCharArray();
        int i = 0;
        // Offset between this alphabet's zero and '0'. With zero at U+0660 the offset is 0x630, so
        // '7' (U+0037) becomes U+0667. Non-digit chars are shifted too, so the input must hold
        // digits only.
        int i2 = this.zeroChar - '0';
        int length = charArray.length;
        // shift every digit onto this alphabet's zero
        while (i < length) {
            charArray[i] = (char) (charArray[i] + i2);
            i++;
        }
        return new String(charArray);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DigitAlphabet) {
            DigitAlphabet digitAlphabet = (DigitAlphabet) obj;
            return this.zeroChar == digitAlphabet.zeroChar && this.plusChar == digitAlphabet.plusChar && this.minusChar == digitAlphabet.minusChar && this.dotChar == digitAlphabet.dotChar;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Sums the four chars; equal alphabets give equal sums, as equals requires.
        return this.zeroChar + this.plusChar + this.minusChar + this.dotChar;
    }

    @Override
    public String toString() {
        return StringBuilders.create(z.f.a(2749)).append(this.zeroChar).append(this.plusChar).append(this.minusChar).append(this.dotChar).append(z.f.a(2750)).toString();
    }
}
