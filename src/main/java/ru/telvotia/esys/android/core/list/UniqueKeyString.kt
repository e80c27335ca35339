/*
 * Parcelable key pairing a delegate type with a string key.
 */
package ru.telvotia.esys.android.core.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UniqueKeyString(
    override val type: Int,
    val key: String
) : Parcelable, UniqueKey
