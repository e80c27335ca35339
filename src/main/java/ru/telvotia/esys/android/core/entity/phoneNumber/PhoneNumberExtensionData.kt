/*
 * Pairs a phone extension with a region and builds its label once: flag, region, starting number.
 */
package ru.telvotia.esys.android.core.entity.phoneNumber

import app.phone.PhoneNumberExtension

data class PhoneNumberExtensionData(
    val extension: PhoneNumberExtension,
    val region: String
) {

    val fullName: String = "${extension.data.flagEmoji} $region ${extension.data.startNumber}"

}
