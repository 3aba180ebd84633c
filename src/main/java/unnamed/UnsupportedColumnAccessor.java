/*
 * Row accessor that holds no row. isValid and isReadOnly return false, and every other read, write
 * and lookup throws IllegalStateException, each with its own message.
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

public class UnsupportedColumnAccessor implements RealmRowAccessor {
   /**
    * There is no row, so it is never valid.
    */
   @Override
   public boolean isValid() {
      return false;
   }

   /**
    * Any column read throws, so callers must check isValid before using this accessor.
    */
   @Override
   public Date getDate(long columnIndex) {
      throw new IllegalStateException(z.f.a(6050));
   }

   /**
    * Collection accessors fail like scalar reads; no empty list, map or set is returned.
    */
   @Override
   public OsList getList(long columnIndex, RealmFieldType fieldType) {
      throw new IllegalStateException(z.f.a(6051));
   }

   @Override
   public OsMap getMap(long columnIndex, RealmFieldType fieldType) {
      throw new IllegalStateException(z.f.a(6052));
   }

   /**
    * Even a null check throws, so isValid is the only way to probe this accessor.
    */
   @Override
   public boolean isNull(long columnIndex) {
      throw new IllegalStateException(z.f.a(6053));
   }

   @Override
   public RealmFieldType getColumnType(long columnIndex) {
      throw new IllegalStateException(z.f.a(6054));
   }

   /**
    * Writes fail like reads; nothing is stored.
    */
   @Override
   public void setNull(long columnIndex) {
      throw new IllegalStateException(z.f.a(6055));
   }

   /**
    * No size is reported, not even zero.
    */
   @Override
   public long getSize() {
      throw new IllegalStateException(z.f.a(6056));
   }

   /**
    * Returns false without checking any state; writes still throw.
    */
   @Override
   public boolean isReadOnly() {
      return false;
   }

   @Override
   public Decimal128 getDecimal(long columnIndex) {
      throw new IllegalStateException(z.f.a(6057));
   }

   /**
    * Lookup by name fails too, so this accessor never yields a column index.
    */
   @Override
   public long getColumnIndex(String columnName) {
      throw new IllegalStateException(z.f.a(6058));
   }

   @Override
   public OsMap getDictionary(long columnIndex) {
      throw new IllegalStateException(z.f.a(6059));
   }

   /**
    * No column names are listed, not even an empty array.
    */
   @Override
   public String[] getColumnNames() {
      throw new IllegalStateException(z.f.a(6060));
   }

   @Override
   public void setString(long columnIndex, String value) {
      throw new IllegalStateException(z.f.a(6061));
   }

   @Override
   public OsSet getSet(long columnIndex, RealmFieldType fieldType) {
      throw new IllegalStateException(z.f.a(6062));
   }

   @Override
   public NativeRealmAny getRealmAny(long columnIndex) {
      throw new IllegalStateException(z.f.a(6063));
   }

   /**
    * There is no backing table to return.
    */
   @Override
   public Table getTable() {
      throw new IllegalStateException(z.f.a(6064));
   }

   @Override
   public boolean isNullValue(long columnIndex) {
      throw new IllegalStateException(z.f.a(6065));
   }

   /**
    * Resetting a column to its default throws like the other writers.
    */
   @Override
   public void setDefault(long columnIndex) {
      throw new IllegalStateException(z.f.a(6066));
   }

   @Override
   public byte[] getBlob(long columnIndex) {
      throw new IllegalStateException(z.f.a(6067));
   }

   @Override
   public OsSet getSetAt(long columnIndex) {
      throw new IllegalStateException(z.f.a(6068));
   }

   @Override
   public ObjectId getObjectId(long columnIndex) {
      throw new IllegalStateException(z.f.a(6069));
   }

   @Override
   public UUID getUUID(long columnIndex) {
      throw new IllegalStateException(z.f.a(6070));
   }

   /**
    * Primitive getters throw rather than return 0 or false, so a default value can never be
    * mistaken for real data.
    */
   @Override
   public double getDouble(long columnIndex) {
      throw new IllegalStateException(z.f.a(6071));
   }

   @Override
   public boolean getBoolean(long columnIndex) {
      throw new IllegalStateException(z.f.a(6072));
   }

   @Override
   public long getLong(long columnIndex) {
      throw new IllegalStateException(z.f.a(6073));
   }

   @Override
   public float getFloat(long columnIndex) {
      throw new IllegalStateException(z.f.a(6074));
   }

   /**
    * Timestamp reads fail the same way as getDate.
    */
   @Override
   public long getTimestamp(long columnIndex) {
      throw new IllegalStateException(z.f.a(6075));
   }

   @Override
   public String getString(long columnIndex) {
      throw new IllegalStateException(z.f.a(6076));
   }

   @Override
   public void setLong(long columnIndex, long value) {
      throw new IllegalStateException(z.f.a(6077));
   }

   @Override
   public OsList getListAt(long columnIndex) {
      throw new IllegalStateException(z.f.a(6078));
   }

   /**
    * Link writes fail like every other setter.
    */
   @Override
   public void setLinkValue(long columnIndex, long value) {
      throw new IllegalStateException(z.f.a(6079));
   }
}
