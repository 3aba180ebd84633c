package unnamed;

/**
 * Routes the splash screen to the sign screen for a pushed transaction.
 */
public final class StartTransactionAction implements Thunk<UnitResult> {
    public final ExtendedService owner;
    public final TransactionToken token;

    public StartTransactionAction(ExtendedService owner, TransactionToken token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public UnitResult invoke() {
        owner.getView().openSignTransaction(token);
        return UnitResult.INSTANCE;
    }
}
