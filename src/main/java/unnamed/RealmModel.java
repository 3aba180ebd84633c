package unnamed;

/**
 * Marks a class whose objects Realm stores.
 */
public interface RealmModel {
}
