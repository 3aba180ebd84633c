/*
 * Gson-mapped pair of token and transaction ids that can also travel in an Android Parcel. The
 * fields are written and read in the same order, and equality and the hash code both depend on the
 * two ids together.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class TransactionToken implements TokenData, Parcelable {
    public static final Parcelable.Creator<TransactionToken> CREATOR;
    @SerializedName("tokenId")
    public String tokenId;
    @SerializedName("transactionId")
    public String transactionId;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public TransactionToken() {
        // Leaves both ids null.
        this(null, null, 3);
    }

    public TransactionToken(String str, String str2, int i) {
        this.tokenId = null;
        this.transactionId = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TransactionToken) {
                TransactionToken transactionToken = (TransactionToken) obj;
                if (NullChecks.areEqual(this.tokenId, transactionToken.tokenId) && NullChecks.areEqual(this.transactionId, transactionToken.transactionId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.tokenId;
        int i = 0;
        // The hash is 31 times tokenId's hash plus transactionId's hash, with null counting as 0,
        // so two null ids hash to 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.transactionId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        String str = this.tokenId;
        String str2 = this.transactionId;
        return StringBuilders.concat(StringResources.Decoder.get(802), str, StringResources.Decoder.get(803), str2, StringResources.Decoder.get(804));
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        NullChecks.checkParameterNotNull(parcel, StringResources.Decoder.get(805));
        // tokenId is written first, and the Parcel constructor must read in the same order or the
        // two ids swap.
        parcel.writeString(this.tokenId);
        parcel.writeString(this.transactionId);
    }

    public TransactionToken(Parcel parcel) {
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        this.tokenId = readString;
        this.transactionId = readString2;
    }

    static {
        new Companion(null);
        // Android looks up this static CREATOR to rebuild instances from a Parcel and to allocate
        // typed arrays.
        CREATOR = new Parcelable.Creator<TransactionToken>() {
            @Override // android.os.Parcelable.Creator
            public TransactionToken createFromParcel(Parcel parcel) {
                NullChecks.checkParameterNotNull(parcel, StringResources.Decoder.get(4722));
                return new TransactionToken(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public TransactionToken[] newArray(int i) {
                return new TransactionToken[i];
            }
        };
    }
}
