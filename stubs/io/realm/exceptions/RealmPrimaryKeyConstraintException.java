// Stand-in for io.realm.exceptions.RealmPrimaryKeyConstraintException (Realm Java).
package io.realm.exceptions;

/** Thrown when an insert would give a second row the same primary key. */
public class RealmPrimaryKeyConstraintException extends RealmException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
