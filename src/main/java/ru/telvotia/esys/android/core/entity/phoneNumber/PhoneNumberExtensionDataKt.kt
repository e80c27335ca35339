package ru.telvotia.esys.android.core.entity.phoneNumber

import androidx.compose.ui.text.buildAnnotatedString

import app.phone.PhoneNumber

import ru.telvotia.esys.android.common.app.AppDefaults

val PhoneNumber.text: String
    get() {
        val partOne = extension.data.startNumber
        // Keeps only the transformed text, dropping offset mapping and styles; the start number
        // stays unformatted before it.
        val partTwo = AppDefaults.phoneNumberVisualTransformation
            .filter(
                buildAnnotatedString { append(number) })
            .text
            .text
        return "$partOne $partTwo"
    }

/** The same as [text], for callers that name it as a function. */
@JvmName("phoneText")
fun PhoneNumber.getText(): String = text
