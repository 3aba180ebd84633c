/*
 * Holds a reflective Method and its argument list, and formats the declaring class name, the
 * method name and the arguments through a resource format string.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Data structure for a specific method call
 */
public final class zm {
    public zm(Method method, List<?> arguments) {
        this.a = method;
        // unmodifiableList gives a read-only view, so later changes to the passed list still show
        // through it.
        this.b = Collections.unmodifiableList(arguments);
    }

    @Override
    public String toString() {
        Object[] args = {this.a.getDeclaringClass().getName(), this.a.getName(), this.b};
        return String.format(Res.strings.get(4386), args);
    }

    public final Method a;
    public final List<?> b;
}
