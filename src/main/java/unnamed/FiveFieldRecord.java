/*
 * Immutable holder of four strings and a TransactionToken, with field-wise equality, hashing and
 * text form. Any field may be null: equals treats two nulls as equal, and hashCode counts a null
 * as 0.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class FiveFieldRecord {
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    public final TransactionToken extra;

    public FiveFieldRecord(String firstValue, String secondValue, String thirdValue, String fourthValue, TransactionToken extra) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.extra = extra;
    }

    @Override
    public String toString() {
        // Puts fixed labels from the string table around each field; a null field prints as null.
        return Res.strings.get(5757) + this.firstValue + Res.strings.get(5758) + this.secondValue + Res.strings.get(5759) + this.thirdValue + Res.strings.get(5760) + this.fourthValue + Res.strings.get(5761) + this.extra + Res.strings.get(5762);
    }

    @Override
    public int hashCode() {
        // Computes h1*31^4 + h2*31^3 + h3*31^2 + h4*31 + h5 in declaration order. Example: all
        // fields null gives 0, and only extra set gives extra.hashCode().
        String firstValue = this.firstValue;
        int result = (firstValue != null ? firstValue.hashCode() : 0) * 31;
        String value = this.secondValue;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.thirdValue;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.fourthValue;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        TransactionToken extra = this.extra;
        result += extra != null ? extra.hashCode() : 0;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise only another FiveFieldRecord whose
        // five fields are all equal matches.
        if (this != other) {
            if (other instanceof FiveFieldRecord) {
                FiveFieldRecord that = (FiveFieldRecord) other;
                if (Intrinsics.areEqual(this.firstValue, that.firstValue) && Intrinsics.areEqual(this.secondValue, that.secondValue) && Intrinsics.areEqual(this.thirdValue, that.thirdValue) && Intrinsics.areEqual(this.fourthValue, that.fourthValue) && Intrinsics.areEqual(this.extra, that.extra)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
