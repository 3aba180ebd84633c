/*
 * Realm-stored, Gson-serialized record of a linked list's count and its first, last, prev and next
 * links. Every read and write goes through the realmGet$ and realmSet$ accessors, which Realm
 * proxy subclasses can override to work on the database, and equals and hashCode also compare
 * through them.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RealmLinkedList extends RealmObjectHelper implements RealmLinkedListAccess {

   @Override
   public RealmRelationLink realmGet$prev() {
      return this.prev;
   }

   @Override
   public void realmSet$first(RealmRelationLink first) {
      this.first = first;
   }

   @Override
   public void realmSet$last(RealmRelationLink last) {
      this.last = last;
   }

   @Override
   public RealmRelationLink realmGet$first() {
      return this.first;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!NullChecks.areEqual(this.getClass(), o != null ? o.getClass() : null)) {
         return false;
      } else {
         Objects.requireNonNull(o, Res.strings.get(4685));
         RealmLinkedList other = (RealmLinkedList) o;
         if (this.realmGet$count() != other.realmGet$count()) {
            return false;
         } else if (!NullChecks.areEqual(this.realmGet$prev(), other.realmGet$prev())) {
            return false;
         } else if (!NullChecks.areEqual(this.realmGet$next(), other.realmGet$next())) {
            return false;
         } else if (!NullChecks.areEqual(this.realmGet$first(), other.realmGet$first())) {
            return false;
         } else {
            return NullChecks.areEqual(this.realmGet$last(), other.realmGet$last());
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts from count and folds in each link with a factor of 31, where a null link adds 0.
      // Example: count 2 with all links null gives 2, 62, 1922, 59582 and finally 1847042.
      int result = this.realmGet$count();
      RealmRelationLink link = this.realmGet$prev();
      result = 31 * result + (link != null ? link.hashCode() : 0);
      link = this.realmGet$next();
      result = 31 * result + (link != null ? link.hashCode() : 0);
      link = this.realmGet$first();
      result = 31 * result + (link != null ? link.hashCode() : 0);
      link = this.realmGet$last();
      result = 31 * result + (link != null ? link.hashCode() : 0);
      return result;
   }

   @Override
   public void realmSet$next(RealmRelationLink next) {
      this.next = next;
   }

   @Override
   public RealmRelationLink realmGet$last() {
      return this.last;
   }

   @Override
   public RealmRelationLink realmGet$next() {
      return this.next;
   }

   @Override
   public void realmSet$prev(RealmRelationLink prev) {
      this.prev = prev;
   }

   @Override
   public void realmSet$count(int count) {
      this.count = count;
   }

   @Override
   public int realmGet$count() {
      return this.count;
   }

   public RealmLinkedList() {
      // Mask 31 has bit 1 set, so count is forced to 0; the nulls are passed for the four links.
      this(0, null, null, null, null, 31);
      if (this instanceof io.realm.internal.RealmObjectProxy) {
         ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
      }

   }

   public RealmLinkedList(int count, RealmRelationLink prev, RealmRelationLink next, RealmRelationLink first, RealmRelationLink last, int mask) {
      super();
      // Only bit 1 of the mask is checked: when it is set, count becomes 0 whatever was passed. No
      // other bit changes anything here.
      if ((mask & 1) != 0) {
         count = 0;
      }

      // When this is a proxy, the object context is injected both before and after the setters
      // run, so the setters can reach it.
      boolean isProxy = this instanceof io.realm.internal.RealmObjectProxy;
      if (isProxy) {
         ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
      }

      // The setters are called instead of assigning the fields, so a proxy's overrides handle the
      // values.
      this.realmSet$count(count);
      this.realmSet$prev(prev);
      this.realmSet$next(next);
      this.realmSet$first(first);
      this.realmSet$last(last);
      if (isProxy) {
         ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
      }

   }

   /**
    * These JSON keys use the underscore names, not the field names.
    */
   @SerializedName("_first")
   public RealmRelationLink first;
   @SerializedName("_last")
   public RealmRelationLink last;
   @SerializedName("_prev")
   public RealmRelationLink prev;
   @SerializedName("_next")
   public RealmRelationLink next;
   @SerializedName("_count")
   public int count;
}
