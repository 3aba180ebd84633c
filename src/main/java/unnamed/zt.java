package unnamed;

import java.io.IOException;

public class zt extends bu {
    @Override
    public void a(gz emitter, Object value) throws IOException {
        Iterable iterable = (Iterable) value;
        if (iterable != null) {
            for (Object element : iterable) {
                this.a.a(emitter, element);
            }
        }
    }

    public final bu a;

    public zt(bu delegate) {
        super();
        this.a = delegate;
    }
}
