/*
 * Tables that turn enum ordinals into small case numbers for switches over two enums. Document
 * styles CANCELED, COMPLETED and EXPIRED become 1 to 3. Transaction statuses PENDING, SIGNED,
 * CANCEL, EXPIRED and TERMINATED become 1 to 5. Each array is sized to its enum's value count, so
 * a constant without an entry reads as 0.
 */
package unnamed;

import mobile.santander.de.smartsign.domain.entities.Transaction;
import mobile.santander.de.smartsign.domain.entities.TransactionPresentationTexts;

public final class DocumentStyleSwitchMap {
    /**
     * Indexed by ordinal at class load, so the table stays right if the enum constants are
     * reordered.
     */
    public static final int[] $SwitchMap$mobile$santander$de$smartsign$domain$entities$TransactionPresentationTexts$DocumentStyle = new int[TransactionPresentationTexts.DocumentStyle.values().length];
    public static final int[] $SwitchMap$mobile$santander$de$smartsign$domain$entities$Transaction$Status;

    static {
        $SwitchMap$mobile$santander$de$smartsign$domain$entities$TransactionPresentationTexts$DocumentStyle[TransactionPresentationTexts.DocumentStyle.CANCELED.ordinal()] = 1;
        $SwitchMap$mobile$santander$de$smartsign$domain$entities$TransactionPresentationTexts$DocumentStyle[TransactionPresentationTexts.DocumentStyle.COMPLETED.ordinal()] = 2;
        $SwitchMap$mobile$santander$de$smartsign$domain$entities$TransactionPresentationTexts$DocumentStyle[TransactionPresentationTexts.DocumentStyle.EXPIRED.ordinal()] = 3;
        $SwitchMap$mobile$santander$de$smartsign$domain$entities$Transaction$Status = new int[Transaction.Status.values().length];
        $SwitchMap$mobile$santander$de$smartsign$domain$entities$Transaction$Status[Transaction.Status.PENDING.ordinal()] = 1;
        $SwitchMap$mobile$santander$de$smartsign$domain$entities$Transaction$Status[Transaction.Status.SIGNED.ordinal()] = 2;
        $SwitchMap$mobile$santander$de$smartsign$domain$entities$Transaction$Status[Transaction.Status.CANCEL.ordinal()] = 3;
        $SwitchMap$mobile$santander$de$smartsign$domain$entities$Transaction$Status[Transaction.Status.EXPIRED.ordinal()] = 4;
        $SwitchMap$mobile$santander$de$smartsign$domain$entities$Transaction$Status[Transaction.Status.TERMINATED.ordinal()] = 5;
    }
}
