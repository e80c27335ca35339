/*
 * One page of a bottom sheet that confirms adding a phone number. It builds the code view model
 * for phoneNumber and hands it to UserContactSmsCodeSheet with the add-success title.
 */
package ru.telvotia.esys.android.user.contact.smsCode.addPhoneNumber

import androidx.compose.runtime.Composable
import app.phone.PhoneNumber
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent
import ru.telvotia.esys.android.common.udf.rememberUdfViewModel
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentState
import ru.telvotia.esys.android.user.contact.smsCode.UserContactSmsCodeSheet

/** The code sent to [phoneNumber] adds it to the profile. */
internal data class UserContactSmsCodeAddPhoneNumberBottomSheetContent(
    override val id: Int,
    private val phoneNumber: PhoneNumber,
) : BaseBottomSheetContent() {
    @Composable
    override fun BaseBottomSheet.Content() {
        // The first lambda gives the starting SmsCodeContentState; the second receives `it` from
        // rememberUdfViewModel and passes it on when building the view model.
        val viewModel = rememberUdfViewModel({ SmsCodeContentState() }) {
            UserContactSmsCodeAddPhoneNumberViewModel(phoneNumber, it)
        }
        UserContactSmsCodeSheet(viewModel, R.string.phone_number_add_success)
    }
}
