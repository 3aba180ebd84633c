/*
 * A zero-argument Kotlin lambda singleton whose invoke builds a new OverviewScreen, serving as the
 * source for the signed-in overview screen.
 */
package mobile.santander.de.smartsign.presentation.base;

import kotlin.jvm.internal.Lambda;
import unnamed.OverviewScreen;
import unnamed.Thunk;

public final class OverviewScreenFactory extends Lambda implements Thunk {

    public static final OverviewScreenFactory INSTANCE = new OverviewScreenFactory();

    public OverviewScreenFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new OverviewScreen();
    }

}
