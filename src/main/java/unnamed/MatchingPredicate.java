package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class MatchingPredicate extends Lambda implements ParamFunction {
    public final CharSequence sequence;

    /**
     * Casts the argument to an IntRange and returns that part of the captured sequence.
     */
    @Override
    public Object invoke(Object o) {
        IntRange range = (IntRange) o;
        NullChecks.checkParameterNotNull(range, StringResources.Lookup.get(7788));
        return StringsKt.substring(sequence, range);
    }

    public MatchingPredicate(CharSequence sequence) {
        super(1);
        this.sequence = sequence;
    }
}
