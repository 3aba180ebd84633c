package unnamed;

import mobile.santander.de.smartsign.domain.entities.Transaction;

/**
 * Switch tables of TransactionViewHolder: the case number of each status, indexed by its ordinal.
 * The numbers follow the order in which the statuses are declared.
 */
public final class TransactionViewHolderMappings {
    public static final int[] $SwitchMap$mobile$santander$de$smartsign$domain$entities$Transaction$Status = caseNumbers();
    public static final int[] $SwitchMap$mobile$santander$de$smartsign$domain$entities$Transaction$Status$ = caseNumbers();

    private TransactionViewHolderMappings() {
    }

    private static int[] caseNumbers() {
        Transaction.Status[] statuses = Transaction.Status.values();
        int[] cases = new int[statuses.length];
        for (Transaction.Status status : statuses) {
            cases[status.ordinal()] = status.ordinal() + 1;
        }
        return cases;
    }
}
