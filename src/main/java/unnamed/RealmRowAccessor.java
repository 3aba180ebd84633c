/*
 * Declares the operations on one stored row: getters and setters addressed by a long column index,
 * collection views (lists, maps, sets) of columns, and row-level queries such as validity,
 * read-only state, size, the column names and the owning table.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsMap;
import io.realm.internal.OsSet;
import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

import java.util.Date;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

/**
 * Reads and writes the columns of one stored row.
 */
public interface RealmRowAccessor {
    boolean isValid();

    Date getDate(long columnIndex);

    /**
     * The list, map and set getters that take a RealmFieldType also receive the column's type,
     * unlike getListAt and getSetAt, which take the index alone.
     */
    OsList getList(long columnIndex, RealmFieldType fieldType);

    OsMap getMap(long columnIndex, RealmFieldType fieldType);

    boolean isNull(long columnIndex);

    RealmFieldType getColumnType(long columnIndex);

    void setNull(long columnIndex);

    long getSize();

    boolean isReadOnly();

    Decimal128 getDecimal(long columnIndex);

    /**
     * Turns a column name into the long index that the other methods take.
     */
    long getColumnIndex(String columnName);

    OsMap getDictionary(long columnIndex);

    String[] getColumnNames();

    void setString(long columnIndex, String value);

    OsSet getSet(long columnIndex, RealmFieldType fieldType);

    NativeRealmAny getRealmAny(long columnIndex);

    Table getTable();

    boolean isNullValue(long columnIndex);

    void setDefault(long columnIndex);

    byte[] getBlob(long columnIndex);

    OsSet getSetAt(long columnIndex);

    ObjectId getObjectId(long columnIndex);

    UUID getUUID(long columnIndex);

    double getDouble(long columnIndex);

    boolean getBoolean(long columnIndex);

    long getLong(long columnIndex);

    float getFloat(long columnIndex);

    long getTimestamp(long columnIndex);

    String getString(long columnIndex);

    void setLong(long columnIndex, long value);

    OsList getListAt(long columnIndex);

    void setLinkValue(long columnIndex, long value);
}
