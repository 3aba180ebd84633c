package mobile.santander.de.smartsign.presentation.base;

import unnamed.HistoryFragment;
import kotlin.jvm.internal.Lambda;
import unnamed.Thunk;

/**
 * Supplies the HistoryFragment held lazily by BaseActivityLoggedIn; takes no arguments.
 */
public final class SecondScreenFactory extends Lambda implements Thunk {

    public static final SecondScreenFactory INSTANCE = new SecondScreenFactory();

    public SecondScreenFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HistoryFragment();
    }

}
