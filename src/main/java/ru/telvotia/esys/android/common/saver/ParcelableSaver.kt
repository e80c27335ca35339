/*
 * Defines a Compose Saver that is also Parcelable, so the saver itself can be written into a
 * Parcel. The one built-in implementation returns values unchanged on both save and restore, and
 * autoSaver hands out that same object cast to the requested type.
 */
package ru.telvotia.esys.android.common.saver

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

interface ParcelableSaver<Original, Saveable : Any> : Saver<Original, Saveable>, Parcelable {
    companion object {
        /**
         * Creates a [ParcelableSaver] that saves and restores values unchanged.
         */
        fun <T : Any> autoSaver(): ParcelableSaver<T, Any> {
            return CommonParcelableSaver as ParcelableSaver<T, Any>
        }
    }

    object CommonParcelableSaver : ParcelableSaver<Any, Any> {
        override fun SaverScope.save(value: Any): Any =
            value

        override fun restore(value: Any): Any =
            value

        override fun describeContents(): Int =
            0

        /**
         * Writes a single marker int, which createFromParcel reads back before returning the
         * existing object, so unparcelling never makes a second instance.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) =
            dest.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<CommonParcelableSaver> {
            override fun createFromParcel(parcel: Parcel): CommonParcelableSaver {
                parcel.readInt()
                return CommonParcelableSaver
            }

            override fun newArray(size: Int) =
                arrayOfNulls<CommonParcelableSaver>(size)

        }
    }
}
