package unnamed;

public final class AdapterNotifier extends Lambda implements Function1 {
    public final ReplaceItemsAction owner;

    @Override
    public Object invoke(Object it) {
        Preconditions.checkParameterNotNull((TransactionAdapter) it, Res.StringTable.get(3878));
        this.owner.holder.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public AdapterNotifier(ReplaceItemsAction $receiver) {
        super(1);
        this.owner = $receiver;
    }
}
