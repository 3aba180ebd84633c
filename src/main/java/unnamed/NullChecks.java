/*
 * Static helpers that throw when a value is null, plus null-safe equality and int comparison. Each
 * null check builds its exception with a message taken from Strings2 resources. It then passes the
 * exception through sanitizeStackTrace with this class's name, so the reported trace begins at the
 * caller rather than inside these helpers. The static initializer runs Strings2.Initializer.init()
 * before any helper reads a resource. checkParameterNotNull and checkArgumentNotNull also name the
 * calling class and method via buildCallerMessage.
 */
package unnamed;
import kotlin.KotlinNullPointerException;

import java.util.Arrays;

public class NullChecks {
    static {
        Strings2.Initializer.init();
    }

    private NullChecks() {
        super();
    }

    public static void checkStateNotNull(Object value, String message) {
        if(value == null) {
            // The message is the caller's text followed by a resource suffix; only a null value
            // throws, and anything else returns silently.
            throw NullChecks.sanitizeStackTrace(new IllegalStateException(StringUtils.concat(message, Strings2.StringResources.get(3658))), NullChecks.class.getName());
        }
    }

    public static void checkNotNull(Object value) {
        if(value == null) {
            throw NullChecks.sanitizeStackTrace(new NullPointerException(), NullChecks.class.getName());
        }
    }

    public static void checkNotNullMessage(Object value, String message) {
        if(value == null) {
            throw NullChecks.sanitizeStackTrace(new NullPointerException(message), NullChecks.class.getName());
        }
    }

    public static void checkNotNullFormatted(Object value, String message) {
        if(value == null) {
            throw NullChecks.sanitizeStackTrace(new NullPointerException(StringUtils.concat(message, Strings2.StringResources.get(3659))), NullChecks.class.getName());
        }
    }

    /**
     * Throws NullPointerException whose message names the calling class, method and parameter;
     * checkArgumentNotNull below differs only in throwing IllegalArgumentException.
     */
    public static void checkParameterNotNull(Object value, String paramName) {
        if(value == null) {
            throw NullChecks.sanitizeStackTrace(new NullPointerException(NullChecks.buildCallerMessage(paramName)), NullChecks.class.getName());
        }
    }

    public static void checkArgumentNotNull(Object value, String paramName) {
        if(value == null) {
            throw NullChecks.sanitizeStackTrace(new IllegalArgumentException(NullChecks.buildCallerMessage(paramName)), NullChecks.class.getName());
        }
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException(Strings2.StringResources.get(3660));
    }

    public static void throwNotImplemented() {
        // Throws a KotlinNullPointerException with no message, its trace trimmed like the null
        // checks.
        throw NullChecks.sanitizeStackTrace(new KotlinNullPointerException(), NullChecks.class.getName());
    }

    public static void throwCustomError(String name) {
        // Throws DataException with name placed between two resource strings.
        throw NullChecks.sanitizeStackTrace(new DataException(StringConcat5.concat(Strings2.StringResources.get(3661), name, Strings2.StringResources.get(3662))), NullChecks.class.getName());
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe: two nulls are equal, a null and a non-null are not, and otherwise
        // first.equals decides.
        return first == null ? second == null : first.equals(second);
    }

    public static int compareInts(int x, int y) {
        // Compares instead of subtracting, so extremes such as compareInts(Integer.MIN_VALUE, 1)
        // still give -1 rather than an overflowed sign.
        return x < y ? -1 : (x == y ? 0 : 1);
    }

    public static String buildCallerMessage(String paramName) {
        // The fixed index counts the stack walk's own frames, this method and the check helper. It
        // is only right when reached through checkParameterNotNull or checkArgumentNotNull; any
        // other call depth names a different frame.
        StackTraceElement callerTrace = Thread.currentThread().getStackTrace()[4];
        String className = callerTrace.getClassName();
        String methodName = callerTrace.getMethodName();
        // The fixed text pieces are built character by character, each character derived from
        // earlier ones, so the order of these assignments matters.
        char[] cs = new char[48];
        cs[34] = (char) (0x6cef ^ 0x6ccf);
        cs[35] = (char) (cs[34] ^ 0x4e);
        cs[0] = (char) (cs[35] ^ 0x3e);
        cs[27] = (char) (cs[35] ^ 0);
        cs[11] = (char) (cs[34] ^ 0x50);
        cs[25] = (char) (cs[34] ^ 0x4e);
        cs[7] = (char) (cs[35] ^ 0xb);
        cs[1] = (char) (cs[35] ^ 0xf);
        cs[37] = (char) (cs[7] ^ 9);
        cs[38] = (char) (cs[37] ^ 0);
        cs[12] = (char) (cs[27] ^ 0xb);
        cs[24] = (char) (cs[12] ^ 0xa);
        cs[29] = (char) (cs[0] ^ 0x3c);
        cs[4] = (char) (cs[0] ^ 0x3d);
        cs[39] = (char) (cs[27] ^ 0x54);
        cs[33] = (char) (cs[34] ^ 0x53);
        cs[28] = (char) (cs[1] ^ 0x14);
        cs[31] = (char) (cs[12] ^ 0x45);
        cs[36] = (char) (cs[4] ^ 0x18);
        cs[44] = (char) (cs[25] ^ 6);
        cs[21] = (char) (cs[4] ^ 0x1e);
        cs[15] = (char) (cs[33] ^ 0x15);
        cs[17] = (char) (cs[12] ^ 0);
        cs[6] = (char) (cs[35] ^ 0x1a);
        cs[9] = (char) (cs[0] ^ 0x70);
        cs[8] = (char) (cs[6] ^ 6);
        cs[3] = (char) (cs[37] ^ 0xd);
        cs[13] = (char) (cs[24] ^ 0xc);
        cs[42] = (char) (cs[44] ^ 0xd);
        cs[26] = (char) (cs[12] ^ 0x48);
        cs[16] = (char) (cs[26] ^ 0x44);
        cs[5] = (char) (cs[37] ^ 9);
        cs[43] = (char) (cs[0] ^ 0x24);
        cs[46] = (char) (cs[16] ^ 0xd);
        cs[2] = (char) (cs[37] ^ 0x1e);
        cs[22] = (char) (cs[38] ^ 0x4c);
        cs[14] = (char) (cs[34] ^ 0x49);
        cs[18] = (char) (cs[42] ^ 1);
        cs[10] = (char) (cs[14] ^ 0x1a);
        cs[20] = (char) (cs[17] ^ 4);
        cs[32] = (char) (cs[12] ^ 0xc);
        cs[41] = (char) (cs[26] ^ 0x40);
        cs[40] = (char) (cs[8] ^ 0x52);
        cs[30] = (char) (cs[27] ^ 2);
        cs[47] = (char) (cs[14] ^ 0x49);
        cs[45] = (char) (cs[11] ^ 0x1f);
        cs[19] = (char) (cs[11] ^ 0x50);
        cs[23] = (char) (cs[32] ^ 7);
        String head = new String(cs).intern();
        char[] cs1 = {(char) (0x3a61 ^ 0x3a4f)};
        String middle = new String(cs1).intern();
        char[] cs2 = new char[12];
        cs2[2] = (char) (0x42f7 ^ 0x4287);
        cs2[11] = (char) (cs2[2] ^ 0x50);
        cs2[9] = (char) (cs2[2] ^ 0x15);
        cs2[5] = (char) (cs2[2] ^ 0x11);
        cs2[1] = (char) (cs2[9] ^ 0x45);
        cs2[0] = (char) (cs2[5] ^ 0x4d);
        cs2[7] = (char) (cs2[9] ^ 0);
        cs2[10] = (char) (cs2[7] ^ 0x17);
        cs2[8] = (char) (cs2[0] ^ 0x58);
        cs2[6] = (char) (cs2[8] ^ 0x19);
        cs2[3] = (char) (cs2[6] ^ 0xc);
        cs2[4] = (char) (cs2[0] ^ 0x5e);
        // The message is head, class name, middle piece, method name, tail piece and then the
        // parameter name, in that order.
        return StringConcat2.concat(head, className, middle, methodName, new String(cs2).intern()).append(paramName).toString();
    }

    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String className) {
        // Keeps only the frames after the last one belonging to className; if none match,
        // lastIndex stays -1 and the whole trace is kept. Example: frames [NullChecks, NullChecks,
        // Caller, Main] give lastIndex 1 and leave [Caller, Main].
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        int index;
        for(index = 0; index < length; ++index) {
            if(className.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }

        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
        // Returns the same throwable, so callers can throw the result in one expression.
        return throwable;
    }
}
