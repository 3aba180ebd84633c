package unnamed;

/**
 * Field access of a stored pagination: its count and its four links.
 */
public interface RealmLinkedListAccess {
    int realmGet$count();

    void realmSet$count(int count);

    RealmRelationLink realmGet$prev();

    void realmSet$prev(RealmRelationLink prev);

    RealmRelationLink realmGet$next();

    void realmSet$next(RealmRelationLink next);

    RealmRelationLink realmGet$first();

    void realmSet$first(RealmRelationLink first);

    RealmRelationLink realmGet$last();

    void realmSet$last(RealmRelationLink last);
}
