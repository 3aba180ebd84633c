/*
 * Models a transaction as a mutable, parcelable record that sorts newest first by creationTime.
 * Status folds backend states into five codes. Equality and hashing are written by hand over the
 * same fields. writeToParcel and Creator.createFromParcel must move the fields in the same order,
 * with an int flag before each nullable enum or Long so that null can be restored.
 */
package mobile.santander.de.smartsign.domain.entities

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import java.util.UUID
import strings.StringTable

data class Transaction(
    var id: UUID? = null,
    var clientType: String? = null,
    var status: Status? = null,
    var apiStatus: String? = null,
    var creationTime: Date? = null,
    var transactionData: TransactionData? = null,
    var transactionDataBase64: String? = null,
    var expirationTime: Date? = null,
    var executionTime: Date? = null,
    var remainingTime: Long? = null,
    var remainingTimeLocalDate: Date? = null,
    var contentLanguage: ContentLanguage? = null,
    var isValid: Boolean = false
) : Parcelable,
    Comparable<Transaction> {

    /**
     * Each constant's code equals its name, and toString returns that code. The description lists
     * which backend statuses map to the constant; for example, CANCEL groups four of them.
     */
    @Suppress("MagicNumber")
    enum class Status(override val code: String, override val description: String) : TransactionStatus {
        PENDING("PENDING", "Backend status: PENDING"),
        SIGNED("SIGNED", "Backend status: SIGNED, EXECUTING"),
        CANCEL(
            "CANCEL",
            "Backend status: BLOCKED, ABORTED_EXECUTION, ABORTED_SIGNATURE, ERROR_EXECUTION"
        ),
        EXPIRED("EXPIRED", "Backend status: EXPIRED"),
        TERMINATED("TERMINATED", "Backend status: TERMINATED");

        override fun toString(): String = code
    }

    /**
     * Descending by creationTime: a transaction created later than other gives -1, so sorting puts
     * newer ones first. Both creationTime values must be non-null or !! throws
     * NullPointerException. Equal times give 0 even when other fields differ, so this order is not
     * consistent with equals.
     */
    override fun compareTo(other: Transaction) = when {
        creationTime!! > other.creationTime!! -> -1
        creationTime!! < other.creationTime!! -> {
            1
        }
        else -> 0
    }

    // remainingTimeLocalDate is left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Transaction) return false
        // Every field listed here must also feed hashCode, so that equal objects always produce
        // equal hashes.
        return id == other.id &&
            clientType == other.clientType &&
            status == other.status &&
            apiStatus == other.apiStatus &&
            creationTime == other.creationTime &&
            transactionData == other.transactionData &&
            transactionDataBase64 == other.transactionDataBase64 &&
            expirationTime == other.expirationTime &&
            executionTime == other.executionTime &&
            remainingTime == other.remainingTime &&
            contentLanguage == other.contentLanguage &&
            isValid == other.isValid
    }

    /**
     * Mixes the equals fields with the multiply-by-31 scheme, counting null as 0; for example, a
     * null id and a clientType hashing to 5 give 31*0+5 = 5 before status is added.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (clientType?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (apiStatus?.hashCode() ?: 0)
        result = 31 * result + (creationTime?.hashCode() ?: 0)
        result = 31 * result + (transactionData?.hashCode() ?: 0)
        result = 31 * result + (transactionDataBase64?.hashCode() ?: 0)
        result = 31 * result + (expirationTime?.hashCode() ?: 0)
        result = 31 * result + (executionTime?.hashCode() ?: 0)
        result = 31 * result + (remainingTime?.hashCode() ?: 0)
        result = 31 * result + (contentLanguage?.hashCode() ?: 0)
        result = 31 * result + isValid.hashCode()
        return result
    }

    /**
     * Unlike equals and hashCode, the text includes remainingTimeLocalDate.
     */
    override fun toString(): String =
        StringTable.get(2176) + id + StringTable.get(2177) + clientType + StringTable.get(2178) + status +
            StringTable.get(2179) + apiStatus + StringTable.get(2180) + creationTime + StringTable.get(2181) +
            transactionData + StringTable.get(2182) + transactionDataBase64 + StringTable.get(2183) +
            expirationTime + StringTable.get(2184) + executionTime + StringTable.get(2185) + remainingTime +
            StringTable.get(2186) + remainingTimeLocalDate + StringTable.get(2187) + contentLanguage +
            StringTable.get(2188) + isValid + StringTable.get(2189)

    /**
     * Zero declares no special contents such as file descriptors in the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order is the read order in createFromParcel; adding or moving a field on only one
     * side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this.id)
        parcel.writeString(this.clientType)
        // The flag tells the reader whether a name follows. Enums travel by name and return
        // through valueOf, so renaming a constant breaks reading of parcels written before the
        // rename.
        parcel.writeInt(if (this.status != null) 0b1 else 0b0)
        this.status?.let { parcel.writeString(it.name) }
        parcel.writeString(this.apiStatus)
        parcel.writeSerializable(this.creationTime)
        parcel.writeSerializable(this.transactionData)
        parcel.writeString(this.transactionDataBase64)
        parcel.writeSerializable(this.expirationTime)
        parcel.writeSerializable(this.executionTime)
        // writeLong cannot carry null, so a presence flag precedes the value.
        parcel.writeInt(if (this.remainingTime != null) 0b1 else 0b0)
        this.remainingTime?.let { parcel.writeLong(it) }
        parcel.writeSerializable(this.remainingTimeLocalDate)
        parcel.writeInt(if (this.contentLanguage != null) 0b1 else 0b0)
        this.contentLanguage?.let { parcel.writeString(it.name) }
        // The Boolean is stored as 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (this.isValid) 1 else 0)
    }

    /**
     * Kotlin evaluates the named arguments in the order they are written, so this argument list is
     * also the sequence of parcel reads.
     */
    class Creator : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction {
            val instance = Transaction(
                id = parcel.readSerializable() as UUID?,
                clientType = parcel.readString(),
                status = if (parcel.readInt() != 0)
                    Status.valueOf(parcel.readString()!!)
                else
                    null,
                apiStatus = parcel.readString(),
                creationTime = parcel.readSerializable() as Date?,
                transactionData = parcel.readSerializable() as TransactionData?,
                transactionDataBase64 = parcel.readString(),
                expirationTime = parcel.readSerializable() as Date?,
                executionTime = parcel.readSerializable() as Date?,
                remainingTime = if (parcel.readInt() != 0) parcel.readLong() else null,
                remainingTimeLocalDate = parcel.readSerializable() as Date?,
                contentLanguage = if (parcel.readInt() != 0)
                    ContentLanguage.valueOf(parcel.readString()!!)
                else
                    null,
                isValid = parcel.readInt() != 0
            )

            return instance
        }

        /**
         * The array starts with every slot null, and the caller fills it.
         */
        override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = Creator()
    }
}
