/*
 * Abstract task base combining TaskDispatcher with Cancellable; the public marker constructor just
 * delegates to the private no-argument one.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractBaseTask extends TaskDispatcher implements Cancellable {
    public AbstractBaseTask(DefaultConstructorMarker marker) {
        this();
    }

    private AbstractBaseTask() {
    }
}
