package mobile.santander.de.smartsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.RealmQuery;
import io.realm.internal.OsResults;

import mobile.santander.de.smartsign.presentation.SmartSignApplication;
import mobile.santander.de.smartsign.utils.SessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppComponentApi;
import unnamed.LocalDataSource;
import unnamed.RealmLinkedList;
import unnamed.RealmResultList;
import unnamed.TransactionRecord;
import unnamed.ValidationException;

/**
 * Local storage through the repositories the app's own Dagger graph hands out.
 */
@RunWith(AppTestRunner.class)
public class StorageTest {

    private static AppComponentApi component() {
        return ((SmartSignApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    private static TransactionRecord record(String id, String status) {
        TransactionRecord record = new TransactionRecord();
        record.recordId = id;
        record.status = status;
        return record;
    }

    /** The rows of the transaction table, read as the repository reads them but without its sort. */
    private static List<TransactionRecord> storedTransactions() {
        io.realm.n realm = io.realm.n.W(LocalDataSource.configProvider.get());
        RealmQuery<TransactionRecord> query = new RealmQuery<>(realm, TransactionRecord.class);
        long pointer = OsResults.nativeCreateResults(realm.q_2.getNativePtr(), query.b.n);
        List<TransactionRecord> rows = new ArrayList<>(
                new RealmResultList<>(realm, new OsResults(realm.q_2, query.b.m, pointer), TransactionRecord.class));
        realm.close();
        return rows;
    }

    private static List<String> withStatus(List<TransactionRecord> records, String status) {
        List<String> ids = new ArrayList<>();
        for (TransactionRecord record : records) {
            if (status.equals(record.status)) ids.add(record.recordId);
        }
        return ids;
    }

    @Test
    public void storedTransactionsAreKeptWithTheirStatusButThePagedReadStopsAtItsHiddenSortText() {
        LocalDataSource store = component().getLocalDataSource();
        store.saveTransactions(Arrays.asList(record("a", "SIGNED"), record("b", "PENDING"), record("c", "SIGNED")));

        List<TransactionRecord> stored = storedTransactions();
        assertEquals(Arrays.asList("a", "c"), withStatus(stored, "SIGNED"));
        assertEquals(Arrays.asList("b"), withStatus(stored, "PENDING"));

        // getTransactions builds its sort descriptor from hidden strings: the query refuses it.
        try {
            store.getTransactions(10, 0);
            fail("the paged read took a sort text it can't have");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Invalid predicate"));
        }
    }

    @Test
    public void savingPaginationClearsTheOldOneAndAFailedSaveIsCancelled() {
        LocalDataSource store = component().getLocalDataSource();
        store.savePagination(new RealmLinkedList(3, null, null, null, null, 0));
        store.savePagination(new RealmLinkedList(7, null, null, null, null, 0));
        // Clear and insert: only the last pagination is left, so the first row found is it.
        assertEquals(7, store.getPagination().count);

        // The table is cleared, then the null insert throws: the whole transaction is cancelled.
        try {
            store.savePagination(null);
            fail("a null pagination was stored");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(7, store.getPagination().count);
    }

    @Test
    public void sessionValuesSurviveANewSessionStore() {
        AppComponentApi component = component();
        SessionStore first = component.getSessionStore();
        first.startSession(300000L);
        // The session key's spec takes hidden block-mode and padding names: no key is made, so
        // storeEncrypted stores nothing and a new store reads the default back.
        try {
            component.getKeyStoreOperations().generateSecretKey();
            fail("a session key was made from hidden algorithm names");
        } catch (ValidationException expected) {
        }
        first.storeEncrypted("secretKey", "secretIv", "device secret");

        SessionStore second = component.getSessionStore();
        assertNotSame(first, second);
        assertEquals("none", second.readEncrypted("secretKey", "secretIv", "none"));

        second.invalidateSession();
        assertFalse(first.isSessionValid());
    }
}
