/* Stands in for androidx.renderscript.Element (RenderScript support, not served; it needs native
 * code). */
package androidx.renderscript;

public class Element {
    public boolean isCompatible(Element other) {
        return this == other;
    }
}
