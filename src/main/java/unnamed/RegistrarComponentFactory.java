/*
 * Component factory whose kind chooses the result: kinds 0 and 1 return the stored target
 * unchanged, and any other kind passes the target, cast to CrashlyticsRegistrar, together with the
 * container to CrashlyticsRegistrar.a.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;

public final class RegistrarComponentFactory implements ComponentFactory {

    public final int kind;

    public final Object target;

    public RegistrarComponentFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (kind) {
            case 0:
                return target;
            case 1:
                return target;
            default:
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.target, componentContainer);
        }
    }

    /**
     * Sets kind 2, so create takes the default branch for this target.
     */
    public RegistrarComponentFactory(CrashlyticsRegistrar crashlyticsRegistrar) {
        this.kind = 2;
        this.target = crashlyticsRegistrar;
    }

}
