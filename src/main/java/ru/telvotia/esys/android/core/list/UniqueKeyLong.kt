/*
 * Parcelable key pairing a delegate type with a numeric id, built by getUniqueKey by default.
 */
package ru.telvotia.esys.android.core.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UniqueKeyLong(
    override val type: Int,
    val key: Long
) : Parcelable, UniqueKey
