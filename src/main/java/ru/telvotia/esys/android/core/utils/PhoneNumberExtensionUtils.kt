/*
 * Pairs each phone number extension with a region name chosen by position, rebuilt on every read.
 */
package ru.telvotia.esys.android.core.utils

import app.phone.PhoneNumberExtension

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.entity.phoneNumber.PhoneNumberExtensionData

object PhoneNumberExtensionUtils {
    /**
     * Order must match PhoneNumberExtension.entries. A longer enum makes the read throw an index
     * exception.
     */
    private val extensionStringResources = intArrayOf(
        R.string.russia,
        R.string.tajikistan
    )

    val phoneNumberExtensionData get() = PhoneNumberExtension.entries
        .toTypedArray()
        .mapIndexed { index, ext ->
            PhoneNumberExtensionData(
                extension = ext,
                region = getString(extensionStringResources[index])
            )
        }
}
