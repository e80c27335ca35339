/*
 * One page of a bottom sheet that confirms replacing contactId with a new phone number. It builds
 * the code view model for both values and shows UserContactSmsCodeSheet with the edit-success
 * title.
 */
package ru.telvotia.esys.android.user.contact.smsCode.updatePhoneNumber

import androidx.compose.runtime.Composable
import app.phone.PhoneNumber
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent
import ru.telvotia.esys.android.common.udf.rememberUdfViewModel
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentState
import ru.telvotia.esys.android.user.contact.smsCode.UserContactSmsCodeSheet

/** The code sent to [phoneNumber] puts it in place of the contact [contactId]. */
internal data class UserContactSmsCodeUpdatePhoneNumberBottomSheetContent(
    override val id: Int,
    private val contactId: Long,
    private val phoneNumber: PhoneNumber,
) : BaseBottomSheetContent() {
    @Composable
    override fun BaseBottomSheet.Content() {
        // The view model is remembered across recompositions; contactId and phoneNumber come from
        // this data class's fields.
        val viewModel = rememberUdfViewModel({ SmsCodeContentState() }) {
            UserContactSmsCodeUpdatePhoneNumberViewModel(contactId, phoneNumber, it)
        }
        UserContactSmsCodeSheet(viewModel, R.string.phone_number_edit_success)
    }
}
