package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Where a suspending function's frame class comes from, for stack traces.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DebugInfo {
    String className();

    String fileName();

    int lineNumber();

    String methodName();
}
