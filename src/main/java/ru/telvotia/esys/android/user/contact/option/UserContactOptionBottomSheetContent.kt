/*
 * Shows a bottom sheet of options for one contact, with the contact's phone number as the title
 * and two buttons below it. Edit opens the contact's edit sheet straight away. Set as main asks
 * UserContactOptionViewModel to request an SMS code for the number. The view model's UiState is
 * passed to UiStateDialogEffect along with a loading text and a reset callback. When the view
 * model emits a PhoneNumber event, the sheet moves to the SMS-code sheet for that number. Both
 * navigations go through the bottom sheet content manager taken from the composition.
 */
package ru.telvotia.esys.android.user.contact.option

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import profile.model.Contact
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent
import ru.telvotia.esys.android.core.entity.phoneNumber.text
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.res.stringResource
import app.phone.PhoneNumber
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.bottomSheet.content.LocalBottomSheetContentManager
import ru.telvotia.esys.android.common.button.ButtonWithIcon
import ru.telvotia.esys.android.common.dialog.effect.UiStateDialogEffect
import ru.telvotia.esys.android.common.effect.EventEffect
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.rememberUdfViewModel
import ru.telvotia.esys.android.user.contact.edit.UserContactEditBottomSheetContent
import ru.telvotia.esys.android.user.contact.smsCode.setPhoneNumberAsMain.UserContactSmsCodeSetPhoneNumberAsMainBottomSheetContent

/**
 * Because this is a data class, two instances with the same id and contact are equal.
 */
@Immutable
data class UserContactOptionBottomSheetContent(
    override val id: Int,
    val contact: Contact,
) : BaseBottomSheetContent() {

    @Composable
    override fun BaseBottomSheet.Content() {
        Column {
            BottomSheetTitle(contact.phoneNumber.text)

            BottomSheetContent(contact)
        }
    }
}

/** Editing the contact, or making it the main number after a code sent to it. */
@Composable
internal fun ColumnScope.BottomSheetContent(contact: Contact) {
    // The state starts as UiState.NotRequested, and the factory gets the view model data as it.
    val viewModel = rememberUdfViewModel<UiState<Unit>, UserContactOptionViewModel>({ UiState.NotRequested() }) {
        UserContactOptionViewModel(contact.phoneNumber, it)
    }
    // The !! throws if no content manager is provided around this composable.
    val contentManager = LocalBottomSheetContentManager.current!!
    UiStateDialogEffect(
        viewModel,
        getValue = { viewModel.state.value },
        loadingText = stringResource(R.string.loading),
        onReset = viewModel::onResetMakePhoneNumberState,
    )
    // Moving to the SMS-code sheet waits for this event, not for the button click.
    EventEffect<PhoneNumber>(viewModel.events, -1) { phoneNumber ->
        contentManager.navigate { UserContactSmsCodeSetPhoneNumberAsMainBottomSheetContent(it, phoneNumber) }
    }
    ButtonWithIcon(
        R.drawable.ic_edit,
        stringResource(R.string.edit),
        rememberClickableDelegate(contentManager, contact) {
            // The edit sheet gets the contact's id and phone number, and it becomes the new
            // content's first argument.
            contentManager.navigate { UserContactEditBottomSheetContent(it, contact.id, contact.phoneNumber) }
        },
    )
    ButtonWithIcon(
        R.drawable.ic_verified,
        stringResource(R.string.set_as_main),
        rememberClickableDelegate(viewModel) { viewModel.onMakePhoneNumberMain() },
    )
}
