/*
 * Lazily builds a WrappingLayoutInflater by taking the system inflater for the wrapper's base
 * context and wrapping it together with the wrapper itself, passing false as the third argument.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;

public final class InflaterProvider extends Lambda implements Thunk {
    public final InflaterContextWrapper wrapper;

    public InflaterProvider(InflaterContextWrapper wrapper) {
        super(0);
        this.wrapper = wrapper;
    }

    @Override
    public Object invoke() {
        Object companion = WrappingLayoutInflater.Companion;
        LayoutInflater layoutFrom = LayoutInflater.from(this.wrapper.getBaseContext());
        NullChecks.checkStateNotNull(layoutFrom, Strings2.resources.get(4237));
        InflaterContextWrapper wrapper = this.wrapper;
        return new WrappingLayoutInflater(layoutFrom, wrapper, false);
    }
}
