/*
 * Checks at run time that an object is a function of a given arity and raises a ClassCastException
 * otherwise. The ClassCastException message names the value's class, or a placeholder for null,
 * together with the requested arity.
 */
package unnamed;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public class ArityChecks {
    /**
     * Returns the value if it is null or a function of the given arity, otherwise throws a ClassCastException.
     */
    public static Object checkArity(Object value, int arity) {
        if (value == null) {
            return null;
        }
        // Only InitGuard values can pass; any other non-null object, such as a plain Runnable,
        // skips the arity lookup and goes straight to the cast failure below.
        if ((value instanceof InitGuard)) {
            // An ArityCallable reports its own arity first, a Thunk counts as zero, and FunctionN
            // maps to N; anything else gets -1, so it never equals a non-negative arity. For
            // example, a Function2 checked against 2 is returned, but against 3 it throws.
            int valueArity = value instanceof ArityCallable ? ((ArityCallable) value).getArity()
                    : value instanceof Thunk ? 0
                    : value instanceof Function1 ? 1
                    : value instanceof Function2 ? 2
                    : value instanceof Function3 ? 3
                    : value instanceof Function4 ? 4
                    : value instanceof Function5 ? 5
                    : value instanceof Function6 ? 6
                    : value instanceof Function7 ? 7
                    : value instanceof Function8 ? 8
                    : value instanceof Function9 ? 9
                    : value instanceof Function10 ? 10
                    : value instanceof Function11 ? 11
                    : value instanceof Function12 ? 12
                    : value instanceof Function13 ? 13
                    : value instanceof Function14 ? 14
                    : value instanceof Function15 ? 15
                    : value instanceof Function16 ? 16
                    : value instanceof Function17 ? 17
                    : value instanceof Function18 ? 18
                    : value instanceof Function19 ? 19
                    : value instanceof Function20 ? 20
                    : value instanceof Function21 ? 21
                    : value instanceof Function22 ? 22
                    : -1;

            if (valueArity == arity) {
                return value;
            }
        }
        // Reached both for non-InitGuard values and for an arity mismatch; the target type text is
        // a resource prefix followed by the requested arity.
        throwCastException(value, Strings2.StringResources.get(4769) + arity);
        // throwCastException always throws, so this return only satisfies the compiler.
        return null;
    }

    public static void throwCastException(Object value, String type) {
        // A null value is named by a resource string, since it has no class.
        String valueType = (value == null) ? Strings2.StringResources.get(4770) : value.getClass().getName();
        ClassCastException exception = new ClassCastException(StringConcat5.concat(valueType, Strings2.StringResources.get(4771), type));
        NullChecks.sanitizeStackTrace(exception, ArityChecks.class.getName());
        throw exception;
    }

}
