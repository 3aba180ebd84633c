/*
 * Lets a QrCode holding one url string pass through an Android Parcel: writeToParcel stores only
 * url, and the platform finds the static CREATOR field by that name to rebuild it.
 */
package mobile.santander.de.smartsign.domain.entities

import android.os.Parcel
import android.os.Parcelable
import strings.StringTable

data class QrCode (
    val url: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun toString(): String {
        return StringTable.get(2261) + url + StringTable.get(2262)
    }

    class Creator : Parcelable.Creator<QrCode> {
        override fun createFromParcel(parcel: Parcel): QrCode {
            // Reads must match writeToParcel in order and count, so exactly one string is read.
            val arg = parcel.readString()
            // Throws NullPointerException if the parcel yields null instead of a string.
            return QrCode(arg!!)
        }

        override fun newArray(size: Int): Array<QrCode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<QrCode> = Creator()
    }

}
