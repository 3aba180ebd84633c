/*
 * Local store for transaction records and pagination state, kept in Realm. Each method opens its
 * own Realm from LocalDataSource.configProvider and closes it before returning. Writes run
 * transaction objects through realm.V and collect a log in a ResultHolder. Reads pass managed
 * objects through realm.o.j.c with unlimited depth before the Realm closes. getTransactions
 * returns one page sorted by a single field, getPagination returns the stored RealmLinkedList or a
 * fresh one, and load runs one write transaction and reports failure as ApiException2 code 1045.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import android.os.Looper;

import io.realm.RealmQuery;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class RealmRepository implements LocalDataSource {
    public final TransactionListMapper mapper;

    @Inject
    public RealmRepository(TransactionListMapper mapper) {
        NullChecks.checkParameterNotNull(mapper, Strings2.resources.get(3380));
        this.mapper = mapper;
    }

    @Override
    public void saveTransactions(List<? extends TransactionRecord> records) {
        NullChecks.checkParameterNotNull(records, Strings2.resources.get(3381));
        // AddAllTransaction appends its per-record log to result.value, which starts from this
        // resource string.
        ResultHolder<String> result = new ResultHolder<>();
        result.value = Strings2.resources.get(3382);
        io.realm.n realm = io.realm.n.W(LocalDataSource.configProvider.get());
        realm.V(new unnamed.AddAllTransaction(records, result));
        realm.close();
        String message = result.value;
        Logger3 logger = LogUtils.logger;
    }

    @Override
    public List<TransactionRecord> getTransactions(int pageSize, int startIndex) {
        io.realm.n realm = io.realm.n.W(LocalDataSource.configProvider.get());
        realm.b();
        RealmQuery query = new RealmQuery<>(realm, TransactionRecord.class);
        realm.b();
        // One sort field with one order code. In the loop below, a code of 1 selects resource 3388
        // and any other code, such as this 2, selects resource 3389.
        String[] fields = {Strings2.resources.get(3383)};
        int[] sortOrder = {2};
        realm.b();
        TableQuery tableQuery = query.b;
        OsKeyPathMapping keyPathMapping = realm.v.e;
        Objects.requireNonNull(tableQuery);
        // Builds the sort descriptor for the query
        StringBuilder builder = new StringBuilder(Strings2.resources.get(3384));
        String entryPrefix = Strings2.resources.get(3385);
        int index = 0;
        // The bound of 1 matches the single field, and entryPrefix changes to resource 3390 after
        // the first entry. Any fieldDelimiter inside a field name is replaced with resource 3387
        // before the name is followed by fieldDelimiter.
        while (index < 1) {
            String field = fields[index];
            builder.append(entryPrefix);
            String fieldDelimiter = Strings2.resources.get(3386);
            builder.append(field == null ? null : field.replace(fieldDelimiter, Strings2.resources.get(3387)));
            builder.append(fieldDelimiter);
            builder.append(sortOrder[index] == 1 ? Strings2.resources.get(3388) : Strings2.resources.get(3389));
            index++;
            entryPrefix = Strings2.resources.get(3390);
        }
        String descriptor = builder.append(Strings2.resources.get(3391)).toString();
        // The finished descriptor goes straight to the native query. When there is no key-path
        // mapping, 0 is passed in place of its native pointer.
        tableQuery.nativeRawDescriptor(tableQuery.n, descriptor, keyPathMapping != null ? keyPathMapping.m : 0L);
        query.a.b();
        query.a.a();
        TableQuery sortedQuery = query.b;
        OsSharedRealm sharedRealm = query.a.q_2;
        int resultsMode = OsResults.t;
        sortedQuery.a();
        // Native results are created from the sorted query and then wrapped in OsResults and
        // RealmResultList, tied to the query's realm and class.
        long resultsPointer = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), sortedQuery.n);
        OsResults osResults = new OsResults(sharedRealm, sortedQuery.m, resultsPointer);
        RealmResultList results = new RealmResultList<>(query.a, osResults, query.c);
        results.realm.b();
        OsResults loadedResults = results.results;
        // Results not yet loaded are evaluated now and their listeners notified, before isEmpty
        // and size are read below.
        if (!loadedResults.p) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.m, false);
            loadedResults.notifyChangeListeners(0L);
        }

        // With no stored records, the mapper's unmap of an empty list is returned as a read-only
        // copy when it is non-null, and the empty list itself otherwise.
        if (results.isEmpty()) {
            List unmappedRecords = EmptyList.INSTANCE;
            Logger3 logger = LogUtils.logger;
            realm.close();
            ArrayList<TransactionRecord> mapped = mapper.unmap(unmappedRecords);
            if (mapped != null) {
                List immutableList = CollectionsKt.toList(mapped);
                if (immutableList != null) {
                    unmappedRecords = immutableList;
                }
            }
            return unmappedRecords;
        }

        // endIndex is limited by the result count. For example, 25 results with pageSize 10 and
        // startIndex 20 give min(30, 25) = 25, a last page of 5 records.
        int endIndex = Math.min(pageSize + startIndex, results.size());
        int validStartIndex = results.size();
        results.size();

        List pageRecords;
        // A startIndex at or past the result count gives an empty page, for example startIndex 25
        // with 25 results.
        if (startIndex >= validStartIndex) {
            Logger3 logger = LogUtils.logger;
            pageRecords = EmptyList.INSTANCE;
        } else {
            Logger3 logger = LogUtils.logger;
            List records = results.subList(startIndex, endIndex);
            realm.u(Integer.MAX_VALUE);
            if (records == null) {
                pageRecords = new ArrayList<>(0);
            } else {
                ArrayList arrayList = new ArrayList<>(records.size());
                // The same copyCache map is passed for every record on the page.
                HashMap copyCache = new HashMap<>();
                for (RealmModel message : (List<RealmModel>) records) {
                    realm.A(message);
                    realm.b();
                    // Each record is passed to realm.A and then through realm.o.j.c with unlimited
                    // depth. The page holds the returned objects, not the managed records from the
                    // results.
                    arrayList.add(realm.o.j.c(message, Integer.MAX_VALUE, copyCache));
                }
                pageRecords = arrayList;
            }
        }
        realm.close();
        return pageRecords;
    }

    @Override
    public RealmLinkedList getPagination() {
        io.realm.n realm = io.realm.n.W(LocalDataSource.configProvider.get());
        realm.b();
        RealmQuery query = new RealmQuery<>(realm, RealmLinkedList.class);
        realm.b();
        realm.a();
        boolean isQueryEmpty = query.d;
        RealmModel managedItem = null;
        if (!isQueryEmpty) {
            TableQuery tableQuery = query.b;
            tableQuery.a();
            // nativeFind gives the row position of the first match. A negative position is treated
            // as no row and leaves managedItem null.
            long position = tableQuery.nativeFind(tableQuery.n);
            if (position >= 0L) {
                managedItem = realm.e(query.c, null, position);
            }
        }
        RealmLinkedList foundItem = (RealmLinkedList) managedItem;
        // The found object goes through realm.o.j.c before the Realm is closed, and that result is
        // what the method returns.
        if (foundItem != null) {
            realm.u(Integer.MAX_VALUE);
            realm.A(foundItem);
            HashMap<RealmModel, io.realm.internal.c.a<RealmModel>> map = new HashMap<>();
            realm.b();
            RealmLinkedList copy = realm.o.j.c(foundItem, Integer.MAX_VALUE, map);
            realm.close();
            NullChecks.checkNotNullFormatted(copy, Strings2.resources.get(3396));
            return copy;
        }
        realm.close();
        // With no stored row, a new RealmLinkedList is returned, so callers never get null.
        return new RealmLinkedList(0, null, null, null, null, 31);
    }

    @Override
    public void savePagination(RealmLinkedList realmLinkedList) {
        ResultHolder<String> result = new ResultHolder<>();
        result.value = Strings2.resources.get(3392);
        io.realm.n realm = io.realm.n.W(LocalDataSource.configProvider.get());
        // ClearAndInsertTransaction clears the RealmLinkedList table first, so earlier pagination
        // rows are removed before this one is written.
        unnamed.ClearAndInsertTransaction clearAndInsertTransaction = new unnamed.ClearAndInsertTransaction(result, realmLinkedList);
        realm.V(clearAndInsertTransaction);
        realm.close();
        String message = result.value;
        Logger3 logger = LogUtils.logger;
    }

    @Override
    public void load() throws ApiException2 {
        Object outcome;
        try {
            Result3.Companion companion = Result3.companion;
            io.realm.a realm = io.realm.n.W(LocalDataSource.configProvider.get());
            try {
            realm.b();
            Looper currentLooper = ((RealmCapabilities) realm.q_2.capabilities).looper;
            // A transaction on a Realm tied to the main looper is refused with RealmException
            // unless realm.o.p is set.
            if (currentLooper != null && currentLooper == Looper.getMainLooper() && !realm.o.p) {
                throw new RealmException(Strings2.resources.get(3393));
            }
            realm.b();
            // If anything inside throws, the transaction is cancelled when realm.r() is true, or a
            // log line is written otherwise, and the error is rethrown to the outer handler.
            realm.q_2.beginTransaction();
            try {
                realm.c();
                realm.b();
                realm.q_2.commitTransaction();
            } catch (Throwable cause) {
                if (realm.r()) {
                    realm.b();
                    realm.q_2.cancelTransaction();
                } else {
                    RealmLog.b(Strings2.resources.get(3394), new Object[0]);
                }
                throw cause;
            }
            } finally {
                // Closes the Realm whether the transaction committed or failed.
                realm.close();
            }
            outcome = UnitResult.INSTANCE;
        } catch (Throwable t) {
            Result3.Companion companion2 = Result3.companion;
            // Any throwable, including the RealmException above, becomes a failure outcome instead
            // of propagating.
            outcome = ErrorHandler.wrapFailure(t);
        }

        // A failure is reported as ApiException2 with code 1045. Its text is the throwable's
        // message, or a resource string when the message is null.
        Throwable throwable = Result3.exceptionOrNull(outcome);
        if (throwable != null) {
            String message = throwable.getMessage();
            throw new ApiException2(1045, message == null ? Strings2.resources.get(3395) : message);
        }
    }
}
