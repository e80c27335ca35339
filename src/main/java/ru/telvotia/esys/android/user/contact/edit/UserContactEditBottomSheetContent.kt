/*
 * Shows a bottom sheet for editing a contact's phone number: a title above a code-request form
 * that UserContactEditViewModel drives. The form's state starts as NotRequested and changes only
 * through the view model's request and reset callbacks. When the view model emits a PhoneNumber
 * event, the sheet's content manager navigates to the SMS code step for that number, carrying the
 * contact id along.
 */
package ru.telvotia.esys.android.user.contact.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.phone.PhoneNumber
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent
import androidx.compose.foundation.layout.ColumnScope
import ru.telvotia.esys.android.common.bottomSheet.content.LocalBottomSheetContentManager
import ru.telvotia.esys.android.common.effect.EventEffect
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.rememberUdfViewModel
import ru.telvotia.esys.android.user.contact.add.PhoneNumberCodeRequest
import ru.telvotia.esys.android.user.contact.smsCode.updatePhoneNumber.UserContactSmsCodeUpdatePhoneNumberBottomSheetContent

/**
 * As a data class, two instances with the same id, contactId and phoneNumber compare equal.
 */
data class UserContactEditBottomSheetContent(
    override val id: Int,
    private val contactId: Long,
    private val phoneNumber: PhoneNumber,
) : BaseBottomSheetContent() {

    @Composable
    override fun BaseBottomSheet.Content() {
        Column {
            BottomSheetTitle(stringResource(R.string.phone_number_editing))
            BottomSheetContent(
                contactId = contactId,
                phoneNumber = phoneNumber
            )
        }
    }
}

/** Asks for a code for the number that replaces [phoneNumber]; the code step that changes the contact follows. */
@Composable
internal fun ColumnScope.BottomSheetContent(contactId: Long, phoneNumber: PhoneNumber) {
    // The first lambda supplies NotRequested as the starting state, and the second builds the view
    // model from the data it is handed.
    val viewModel = rememberUdfViewModel<UiState<Unit>, UserContactEditViewModel>({ UiState.NotRequested() }) {
        UserContactEditViewModel(it)
    }
    // The !! makes this throw if no content manager is provided above this composable.
    val contentManager = LocalBottomSheetContentManager.current!!
    // The lambda's argument is passed on as the first parameter of the SMS code sheet.
    EventEffect<PhoneNumber>(viewModel.events, -1) { newPhoneNumber ->
        contentManager.navigate { UserContactSmsCodeUpdatePhoneNumberBottomSheetContent(it, contactId, newPhoneNumber) }
    }
    // Gives the form the view model for its state, plus the callbacks that request a code and
    // reset the request state.
    PhoneNumberCodeRequest(viewModel, viewModel::onRequestSmsCode, viewModel::onResetRequestSmsCodeState)
}
