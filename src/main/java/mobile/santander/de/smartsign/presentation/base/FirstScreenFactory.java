/*
 * A zero-argument Kotlin lambda singleton whose invoke builds a new MainFragment, serving as the
 * source for the signed-in main screen.
 */
package mobile.santander.de.smartsign.presentation.base;

import kotlin.jvm.internal.Lambda;
import unnamed.MainFragment;
import unnamed.Thunk;

public final class FirstScreenFactory extends Lambda implements Thunk {

    public static final FirstScreenFactory INSTANCE = new FirstScreenFactory();

    public FirstScreenFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MainFragment();
    }

}
