/*
 * Shows the phone number entry step for adding a contact number: a title over a number field and a
 * button that requests an SMS code. BottomSheetContent creates UserContactAddViewModel with a
 * NotRequested state and passes its request and reset handlers to PhoneNumberCodeRequest. It also
 * listens for PhoneNumber events from that view model, and each event makes the surrounding
 * content manager navigate to the SMS code step for that number. PhoneNumberCodeRequest depends
 * only on a UiState<Unit> view model and two callbacks.
 */
package ru.telvotia.esys.android.user.contact.add

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.phone.PhoneNumber
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.bottomSheet.content.LocalBottomSheetContentManager
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.rememberRoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.effect.UiStateDialogEffect
import ru.telvotia.esys.android.common.effect.EventEffect
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.rememberUdfViewModel
import ru.telvotia.esys.android.core.field.phoneNumber.PhoneNumberInputField
import ru.telvotia.esys.android.core.field.phoneNumber.rememberPhoneNumberInputFieldDelegate
import ru.telvotia.esys.android.user.contact.smsCode.addPhoneNumber.UserContactSmsCodeAddPhoneNumberBottomSheetContent

data class UserContactAddBottomSheetContent(override val id: Int) : BaseBottomSheetContent() {

    @Composable
    override fun BaseBottomSheet.Content() {
        // BottomSheetContent is declared on ColumnScope, so it must be called inside this Column,
        // below the title.
        Column {
            BottomSheetTitle(
                stringResource(R.string.add_phone_number),
            )
            BottomSheetContent()
        }
    }
}

/** Asks for a code for a new number; the code step that adds it follows. */
@Composable
internal fun ColumnScope.BottomSheetContent() {
    // The view model starts in NotRequested, and its factory receives the UdfViewModelData that
    // rememberUdfViewModel supplies.
    val viewModel = rememberUdfViewModel<UiState<Unit>, UserContactAddViewModel>({ UiState.NotRequested() }) {
        UserContactAddViewModel(it)
    }
    // This needs a content manager in the composition locals; without one the non-null assertion
    // throws.
    val contentManager = LocalBottomSheetContentManager.current!!
    // The lambda's argument is passed by the manager to the new content as its first constructor
    // argument, next to the number from the event.
    EventEffect<PhoneNumber>(viewModel.events, -1) { phoneNumber ->
        contentManager.navigate { UserContactSmsCodeAddPhoneNumberBottomSheetContent(it, phoneNumber) }
    }
    // The method references are bound to this view model, so requests and resets act on its state.
    PhoneNumberCodeRequest(viewModel, viewModel::onRequestSmsCode, viewModel::onResetRequestSmsCodeState)
}

/** A phone number field and the button that asks for a code for it; a failed request shows its error. */
@Composable
internal fun ColumnScope.PhoneNumberCodeRequest(
    viewModel: UdfViewModel<UiState<Unit>>,
    onRequest: (PhoneNumber) -> Unit,
    onReset: () -> Unit,
) {
    // The dialog effect reads the state each time it needs it, and it is given onReset, which here
    // resets the code request state.
    UiStateDialogEffect(viewModel, getValue = { viewModel.state.value }, onReset = onReset)
    // This is a lambda rather than a value, so the field lock, the click guard and the spinner all
    // read the current state whenever they call it.
    val isLoading = { viewModel.state.value.isLoading() }
    val delegate = rememberPhoneNumberInputFieldDelegate(blockInput = isLoading)
    PhoneNumberInputField(delegate = delegate, topPadding = AppDimens.d16dp)
    val keyboardController = LocalSoftwareKeyboardController.current
    // The button is enabled while the number is valid and ignores clicks while loading; validation
    // is checked again on click before the request goes out.
    RoundedButton(
        text = stringResource(R.string.get_code),
        delegate = rememberRoundedButtonDelegate(
            viewModel, delegate,
            onClick = {
                if (delegate.checkValidation()) {
                    onRequest(delegate.phoneNumberData)
                    // The keyboard is hidden only after a request has been sent; the safe call
                    // covers the case where no keyboard controller is available.
                    keyboardController?.hide()
                }
            },
            isClickable = { !isLoading() },
            isEnabled = { delegate.valid },
            isLoading = isLoading,
        ),
        modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp),
    )
}
