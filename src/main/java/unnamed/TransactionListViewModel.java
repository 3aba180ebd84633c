/*
 * StateHolder of ListState, built by passing false to the superclass constructor.
 */
package unnamed;

public final class TransactionListViewModel extends StateHolder<ListState> {

    public TransactionListViewModel() {
        super(false);
    }

}
