/*
 * Wraps a Source and forwards close and timeout to it, leaving the other Source methods to
 * subclasses; toString shows the subclass's simple name with the wrapped source.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public abstract class ForwardingSink2 implements Source {
    public final Source delegate;


    /**
     * A null source is rejected here, because close, timeout and toString all use the delegate.
     */
    public ForwardingSink2(Source source) {
        Intrinsics.checkParameterIsNotNull(source, Strings2.StringResources.get(4049));
        this.delegate = source;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("(");
        sb.append(this.delegate);
        sb.append(')');
        return sb.toString();
    }
}
