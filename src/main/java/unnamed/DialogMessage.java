/*
 * A Parcelable, Gson-mapped pair of a title and a message. writeToParcel writes the title and then
 * the message, and DialogMessageCreator reads them back in that order through the two-argument
 * constructor, so both sides must change together. equals and hashCode compare both fields,
 * treating null as a value.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class DialogMessage implements TokenData, Parcelable {
    public final static Parcelable.Creator<DialogMessage> CREATOR;

    @SerializedName("title")
    public String title;

    @SerializedName("message")
    public String message;

    /**
     * Both fields stay null whatever is passed. The no-argument constructor delegates here, so new
     * DialogMessage() has a null title and message.
     */
    public DialogMessage(String title, String message, int localSelector) {
        this.title = null;
        this.message = null;
    }

    public DialogMessage() {
        this((String) null, (String) null, 3);
    }

    public DialogMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DialogMessage) {
                DialogMessage otherMessage = (DialogMessage) other;
                // Equal only when both fields match under NullChecks.areEqual; the same instance
                // short-circuits to true above.
                if (NullChecks.areEqual(this.title, otherMessage.title) && NullChecks.areEqual(this.message, otherMessage.message)) {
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
        String localVar = this.title;
        // The result is 31 times the title's hash plus the message's hash, with 0 for a null
        // field. For example, title "a" (hash 97) and a null message give 97 * 31 + 0 = 3007.
        int result = (localVar != null ? localVar.hashCode() : 0) * 31;
        localVar = this.message;
        return result + (localVar != null ? localVar.hashCode() : 0);
    }

    @Override
    public String toString() {
        String title = this.title;
        String message = this.message;
        return StringConcat5.concat(Strings2.Pool.get(4797), title, Strings2.Pool.get(4798), message, Strings2.Pool.get(4799));
    }

    @Override
    public void writeToParcel(Parcel parcel, int localSelector) {
        NullChecks.checkParameterNotNull(parcel, Strings2.Pool.get(4800));
        parcel.writeString(this.title);
        parcel.writeString(this.message);
    }

    public static final class DialogMessageCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            NullChecks.checkParameterNotNull(parcel, Strings2.Pool.get(6224));
            // Reads the title before the message, the same order writeToParcel used.
            return new DialogMessage(parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int i) {
            // Returns an array of length i with every slot null.
            return new DialogMessage[i];
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
        CREATOR = new DialogMessageCreator();
    }
}
