/*
 * Serializes any Java array, including primitive arrays, by passing each element in index order to
 * a single element adapter.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;

public class ArrayTypeAdapter extends BaseAdapter<Object> {
    public final BaseAdapter elementAdapter;

    public ArrayTypeAdapter(BaseAdapter typeAdapter) {
        this.elementAdapter = typeAdapter;
    }

    @Override
    public void write(ValueWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            return;
        }
        // Reflection lets int[] and Object[] share this path, and primitive elements reach the
        // adapter boxed.
        int length = Array.getLength(value);
        for (int i = 0; i < length; i++) {
            this.elementAdapter.write(jsonWriter, Array.get(value, i));
        }
    }
}
