/*
 * Builds the phone input delegate from saved and plain Compose state and wires it to the extension
 * bottom sheet. The sheet gets one id to bind to and another to send its result to, and a result
 * effect on that second id writes the picked extension into the field's state. enabled and
 * blockInput are read through lambdas each time the delegate properties are accessed.
 */
package ru.telvotia.esys.android.core.field.phoneNumber

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import app.phone.PhoneNumberExtension
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.id.IdResultEffect
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.core.bottomSheet.PhoneNumberExtensionBottomSheet

/**
 * A tap on the extension opens the extension sheet; the extension picked there is set on the field.
 */
@Composable
fun rememberPhoneNumberInputFieldDelegate(
    enabled: () -> Boolean = { true },
    blockInput: () -> Boolean = { false },
): PhoneNumberInputFieldDelegate {
    val focusRequester = remember { FocusRequester() }
    // Starts at RUSSIA and, like the text and the error, survives configuration changes through
    // rememberSaveable; focus state does not.
    val extensionState = rememberSaveable { mutableStateOf(PhoneNumberExtension.RUSSIA) }
    val textFieldValueState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue())
    }
    val errorMessageState = rememberSaveable { mutableStateOf<String?>(null) }
    val focusedState = remember { mutableStateOf(false) }
    val bottomSheetManager = LocalBottomSheetManager.current
    val bottomSheetId = rememberId()
    // These are two separate ids: bottomSheetId names the sheet for binding, and resultId is where
    // the sheet posts the chosen extension.
    val resultId = rememberId()
    BindBottomSheetEffect(bottomSheetId)
    // A null result leaves the current extension unchanged.
    IdResultEffect<PhoneNumberExtension>(resultId = resultId) { if (it != null) extensionState.value = it }

    // Keyed on the remembered state holders, which keep their identity across recompositions, so
    // the delegate object is normally created once.
    return remember(extensionState, textFieldValueState, errorMessageState) {
        object : PhoneNumberInputFieldDelegate(
            extensionState,
            textFieldValueState,
            focusRequester,
            focusedState,
            errorMessageState
        ) {
            override val blockInput get() = blockInput()

            override val enabled get() = enabled()

            /**
             * Passes the field's current extension to the sheet together with both ids.
             */
            override fun onClick() {
                bottomSheetManager.createBottomSheet(
                    PhoneNumberExtensionBottomSheet(bottomSheetId, resultId, phoneNumberExtension)
                )
            }
        }
    }
}
