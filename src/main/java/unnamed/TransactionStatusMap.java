/*
 * Maps transaction status ordinals to switch case numbers, filled once when the class loads.
 */
package unnamed;

import mobile.santander.de.smartsign.domain.entities.Transaction;

public final class TransactionStatusMap {
    public static final int[] $SwitchMap$mobile$santander$de$smartsign$domain$entities$Transaction$Status = new int[Transaction.Status.values().length];

    static {
        // Cases 1 to 5 follow the order written here, and any status not listed keeps 0; these
        // writes have no catch, so a missing constant fails class initialization.
        $SwitchMap$mobile$santander$de$smartsign$domain$entities$Transaction$Status[Transaction.Status.PENDING.ordinal()] = 1;
        $SwitchMap$mobile$santander$de$smartsign$domain$entities$Transaction$Status[Transaction.Status.SIGNED.ordinal()] = 2;
        $SwitchMap$mobile$santander$de$smartsign$domain$entities$Transaction$Status[Transaction.Status.CANCEL.ordinal()] = 3;
        $SwitchMap$mobile$santander$de$smartsign$domain$entities$Transaction$Status[Transaction.Status.EXPIRED.ordinal()] = 4;
        $SwitchMap$mobile$santander$de$smartsign$domain$entities$Transaction$Status[Transaction.Status.TERMINATED.ordinal()] = 5;
    }
}
