package unnamed;

import java.io.IOException;

/**
 * Joins the elements of an Iterable into text. The mask marks arguments that were not given and
 * take their defaults: separator ", ", no prefix or postfix, no limit, truncated "..." and
 * String.valueOf for each element.
 */
public final class Joiner {
    private Joiner() {
    }

    /**
     * Mask bits, from 2 upwards: separator, prefix, postfix, limit, truncated, transform.
     */
    public static <A extends Appendable> A joinTo(Iterable<?> items, A buffer, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, ParamFunction transform, int mask) {
        if ((mask & 2) != 0) {
            separator = ", ";
        }
        if ((mask & 4) != 0) {
            prefix = "";
        }
        if ((mask & 8) != 0) {
            postfix = "";
        }
        if ((mask & 16) != 0) {
            limit = -1;
        }
        if ((mask & 32) != 0) {
            truncated = "...";
        }
        if ((mask & 64) != 0) {
            transform = null;
        }
        try {
            buffer.append(prefix);
            int count = 0;
            for (Object item : items) {
                if (++count > 1) {
                    buffer.append(separator);
                }
                if (limit >= 0 && count > limit) {
                    // Past the limit only the truncation marker is added, once.
                    buffer.append(truncated);
                    break;
                }
                buffer.append(transform != null ? (CharSequence) transform.invoke(item) : String.valueOf(item));
            }
            buffer.append(postfix);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return buffer;
    }

    /**
     * Mask bits, from 1 upwards: separator, prefix, postfix, limit, truncated, transform.
     */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, ParamFunction transform, int mask) {
        return joinTo(items, new StringBuilder(), separator, prefix, postfix, limit, truncated, transform, mask << 1).toString();
    }
}
