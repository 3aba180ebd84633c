/*
 * Acts as the fold step for printing a context: with empty text the first element becomes the text
 * by itself, and each later one is appended after a separator, so elements A then B give A,
 * separator, B.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ElementFormatter extends Lambda implements Matcher2 {
    public static final ElementFormatter INSTANCE = new ElementFormatter();

    public ElementFormatter() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        CoroutineContext.Element2 element2 = (CoroutineContext.Element2) obj2;
        NullChecks.checkParameterNotNull(str, Strings2.resources.get(3517));
        NullChecks.checkParameterNotNull(element2, Strings2.resources.get(3518));
        return str.length() == 0 ? element2.toString() : str + Strings2.resources.get(3519) + element2;
    }
}
