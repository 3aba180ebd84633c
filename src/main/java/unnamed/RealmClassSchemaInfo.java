package unnamed;

/**
 * Column info of one model class. Only a mutable instance takes values from another.
 */
public abstract class RealmClassSchemaInfo {
    public final boolean mutable;

    public RealmClassSchemaInfo(int columnCount, boolean mutable) {
        this.mutable = mutable;
    }

    public abstract void copyColumnInfo(RealmClassSchemaInfo src, RealmClassSchemaInfo dst);

    public void copyColumnInfoFrom(RealmClassSchemaInfo src) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        copyColumnInfo(src, this);
    }
}
