/*
 * Stateless one-argument function, shared through a single instance, that turns a non-null
 * CharSequence into its String form.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class CharSequenceToString extends Lambda implements ParamFunction {
    public static final CharSequenceToString instance = new CharSequenceToString();

    @Override
    public Object invoke(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        NullChecks.checkParameterNotNull(charSequence, Strings2.resources.get(4780));
        return charSequence.toString();
    }

    public CharSequenceToString() {
        // The arity 1 tells the Lambda base that invoke takes one argument.
        super(1);
    }
}
