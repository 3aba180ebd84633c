/*
 * Adapter that writes an Iterable by passing each element, in iteration order, to its delegate
 * adapter; a null value writes nothing.
 */
package unnamed;

import java.io.IOException;

public class zt extends BaseAdapter<Object> {
    @Override
    public void write(ValueWriter emitter, Object value) throws IOException {
        Iterable iterable = (Iterable) value;
        if (iterable != null) {
            for (Object element : iterable) {
                this.a.write(emitter, element);
            }
        }
    }

    public final BaseAdapter a;

    public zt(BaseAdapter delegate) {
        super();
        this.a = delegate;
    }
}
