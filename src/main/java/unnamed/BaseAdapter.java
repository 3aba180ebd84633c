package unnamed;

import java.io.IOException;

/**
 * Writes one method argument of a call into the request being built.
 */
public abstract class BaseAdapter<T> {
    public abstract void write(ValueWriter writer, T value) throws IOException;
}
