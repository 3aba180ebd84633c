/* Stands in for androidx.renderscript.Allocation (RenderScript support, not served; it needs native
 * code). */
package androidx.renderscript;

public class Allocation {
    private final Type type;

    public Allocation(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
