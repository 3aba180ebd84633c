package unnamed;
import kotlin.jvm.internal.Lambda;

public final class MatchingPredicate extends Lambda implements ParamFunction {
    public final CharSequence sequence;

    /**
     * Casts the argument to qm and returns k60.H of the captured sequence and it.
     */
    @Override
    public Object invoke(Object o) {
        qm range = (qm) o;
        xm.f(range, StringResources.Lookup.get(7788));
        return k60.H(sequence, range);
    }

    public MatchingPredicate(CharSequence sequence) {
        super(1);
        this.sequence = sequence;
    }
}
