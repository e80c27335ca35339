/*
 * Holds a start and end timestamp pair and passes it through a Parcel as two longs, which the
 * CREATOR companion reads back in the same order.
 */
package ru.telvotia.esys.android.date.picker.period

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Period(
    val startDate: Long,
    val endDate: Long,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The write order must match createFromParcel, with startDate first and endDate second;
        // otherwise the two values silently swap.
        dest.writeLong(startDate)
        dest.writeLong(endDate)
    }

    companion object CREATOR : Parcelable.Creator<Period> {
        override fun createFromParcel(`in`: Parcel): Period {
            val startDate = `in`.readLong()
            val endDate = `in`.readLong()
            return Period(startDate, endDate)
        }

        override fun newArray(size: Int): Array<Period?> {
            return arrayOfNulls(size)
        }
    }
}
