/* Stands in for androidx.renderscript.Type (RenderScript support, not served; it needs native code). */
package androidx.renderscript;

public class Type {
    private final Element element;

    public Type(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }
}
