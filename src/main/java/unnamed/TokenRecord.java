/*
 * Immutable value holding five token fields, compared, hashed and printed by all five of them.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class TokenRecord {
   public final String key;
   public final String pin;
   public final String tacNumber;
   public final String id;
   public final ActivationMethod activationMode;

   public TokenRecord(String key, String pin, String tacNumber, String id, ActivationMethod activationMode) {
      this.key = key;
      this.pin = pin;
      this.tacNumber = tacNumber;
      this.id = id;
      this.activationMode = activationMode;
   }

   @Override
   public boolean equals(Object other) {
      // Two records are equal when every field matches by null-safe comparison, two nulls counting
      // as equal; the same instance is equal at once.
      if (this != other) {
         if (other instanceof TokenRecord) {
            TokenRecord record = (TokenRecord)other;
            if (Intrinsics.areEqual(this.key, record.key) && Intrinsics.areEqual(this.pin, record.pin) && Intrinsics.areEqual(this.tacNumber, record.tacNumber) && Intrinsics.areEqual(this.id, record.id) && Intrinsics.areEqual(this.activationMode, record.activationMode)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      String key = this.key;
      // Each field's hash, 0 for null, is added and the sum multiplied by 31 before the next; with
      // only activationMode set, hash 7, the result is 7, and a key of hash 1 alone gives 31^4 =
      // 923521.
      int hash = (key != null ? key.hashCode() : 0) * 31;
      String pin = this.pin;
      int hash1 = (hash + (pin != null ? pin.hashCode() : 0)) * 31;
      String tacNumber = this.tacNumber;
      int hash2 = (hash1 + (tacNumber != null ? tacNumber.hashCode() : 0)) * 31;
      String id = this.id;
      int hash3 = (hash2 + (id != null ? id.hashCode() : 0)) * 31;
      ActivationMethod activationMode = this.activationMode;
      return hash3 + (activationMode != null ? activationMode.hashCode() : 0);
   }

   @Override
   public String toString() {
      String key = this.key;
      String pin = this.pin;
      String tacNumber = this.tacNumber;
      String id = this.id;
      ActivationMethod activationMode = this.activationMode;
      // The text lists all five fields in declaration order, each after its own label string.
      StringBuilder builder = StringBuilders.of(Res.strings.getString(5938), key, Res.strings.getString(5939), pin, Res.strings.getString(5940));
      StringBuilderUtils.appendAll(builder, tacNumber, Res.strings.getString(5941), id, Res.strings.getString(5942));
      return builder.append(activationMode).append(Res.strings.getString(5943)).toString();
   }
}
