/*
 * Supplies a new Compose mutable state holding an empty text field value on every call.
 */
package ru.telvotia.esys.android.auth.smsCode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

object DefaultSmsCodeStateInitializer: () -> MutableState<TextFieldValue> {

  override fun invoke(): MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())
}
