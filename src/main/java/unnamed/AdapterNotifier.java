/*
 * Callback taking one argument that checks its TransactionController argument is non-null, calls
 * notifyDataSetChanged on the owning action's holder, and returns Unit.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class AdapterNotifier extends Lambda implements ParamFunction {
    public final ReplaceItemsAction owner;

    @Override
    public Object invoke(Object it) {
        NullChecks.checkParameterNotNull((TransactionController) it, Res.StringTable.get(3878));
        this.owner.holder.notifyDataSetChanged();
        return UnitResult.INSTANCE;
    }

    public AdapterNotifier(ReplaceItemsAction $receiver) {
        super(1);
        this.owner = $receiver;
    }
}
