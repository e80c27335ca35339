/*
 * Holds the state of a phone number field. The chosen extension sits in its own MutableState,
 * beside the text, focus and error states kept by the common validated delegate. The validator
 * built here reads the extension from that same state, so assigning phoneNumberExtension also
 * changes which prefix is stripped from later input. phoneNumberData pairs the extension with the
 * current text.
 */
package ru.telvotia.esys.android.core.field.phoneNumber

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.phone.PhoneNumber
import app.phone.PhoneNumberExtension
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.field.delegate.CommonValidatedTextInputFieldDelegate

abstract class PhoneNumberInputFieldDelegate(
    private val phoneNumberExtensionState: MutableState<PhoneNumberExtension>,
    textFieldValueState: MutableState<TextFieldValue>,
    focusRequester: FocusRequester,
    focusedState: MutableState<Boolean>,
    errorMessageState: MutableState<String?>
) : CommonValidatedTextInputFieldDelegate(
    textFieldValueState = textFieldValueState,
    focusRequester = focusRequester,
    focusedState = focusedState,
    errorMessageState = errorMessageState,
    validator = object : PhoneNumberValidator() {
        /**
         * This is read on each access instead of being captured once, so the validator follows
         * later extension changes.
         */
        override val phoneNumberExtension: PhoneNumberExtension
            get() = phoneNumberExtensionState.value
    },
), ClickableDelegate {

    // The extension chip can be tapped only while the field is enabled.
    override val clickable: Boolean
        get() = enabled

    val phoneNumberData: PhoneNumber
        get() = PhoneNumber(phoneNumberExtension, textFieldValue.text)

    var phoneNumberExtension: PhoneNumberExtension
        get() = phoneNumberExtensionState.value
        set(value) {
            phoneNumberExtensionState.value = value
        }

    override val visualTransformation: VisualTransformation
        get() = AppDefaults.phoneNumberVisualTransformation

}
