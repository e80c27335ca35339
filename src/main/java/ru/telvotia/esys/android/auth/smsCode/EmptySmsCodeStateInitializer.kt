/*
 * Supplies a new Compose mutable state whose text field value starts as null on every call.
 */
package ru.telvotia.esys.android.auth.smsCode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

object EmptySmsCodeStateInitializer: () -> MutableState<TextFieldValue?> {

  override fun invoke(): MutableState<TextFieldValue?> = mutableStateOf(value = null)
}
