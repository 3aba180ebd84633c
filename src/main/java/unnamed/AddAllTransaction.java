/*
 * Realm transaction body that writes each TransactionRecord in the list with realm.R and appends
 * one log message per record to the caller's ResultHolder. The wording of each message depends on
 * whether the write succeeded or which exception it raised. The caller seeds holder.value with a
 * string, runs this through realm.V and reads the accumulated text afterwards.
 */
package unnamed;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.List;

public final class AddAllTransaction implements io.realm.n.a {
    public final ResultHolder holder;
    public final List records;

    public AddAllTransaction(List records, ResultHolder holder) {
        this.records = records;
        this.holder = holder;
    }

    @Override
    public final void a(io.realm.n realm) {
        String entrySuffix = Strings2.resources.get(1269);
        // An empty list adds one resource message instead of per-record lines, and the closing
        // message below is still appended.
        if (this.records.isEmpty()) {
            ResultHolder resultHolder = this.holder;
            String currentVal = (String) resultHolder.value;
            resultHolder.value = StringUtils.concat(currentVal, Strings2.resources.get(1270));
        } else {
            for (TransactionRecord record : (List<TransactionRecord>) this.records) {
                ResultHolder resultHolder2 = this.holder;
                String currentVal2 = (String) resultHolder2.value;
                String message;
                // Each record is tried on its own, so a failed write is logged and the loop goes
                // on to the next record. The specific handlers come first and Exception catches
                // anything else.
                try {
                    realm.R(record);
                    message = Strings2.resources.get(1271) + record + entrySuffix;
                } catch (RealmPrimaryKeyConstraintException e) {
                    message = Strings2.resources.get(1275) + record + entrySuffix;
                } catch (IllegalArgumentException e2) {
                    message = Strings2.resources.get(1273) + record + Strings2.resources.get(1274) + e2.getMessage() + entrySuffix;
                } catch (Exception e3) {
                    message = Strings2.resources.get(1272) + record + Strings2.resources.get(1274) + e3.getMessage() + entrySuffix;
                }
                resultHolder2.value = StringUtils.concat(currentVal2, message);
            }
        }
        // The closing message is appended on both branches, after every record has been handled.
        ResultHolder resultHolder3 = this.holder;
        String currentVal3 = (String) resultHolder3.value;
        resultHolder3.value = StringUtils.concat(currentVal3, Strings2.resources.get(1276));
    }
}
