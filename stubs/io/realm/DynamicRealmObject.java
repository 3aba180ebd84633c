// Stand-in for io.realm.DynamicRealmObject (Realm Java); the tree uses only its collection types.
package io.realm;

public class DynamicRealmObject {
    public enum CollectionType {
        LIST, DICTIONARY, SET
    }
}
