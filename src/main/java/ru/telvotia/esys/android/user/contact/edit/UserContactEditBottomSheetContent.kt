package ru.telvotia.esys.android.user.contact.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.phone.PhoneNumber
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent

/**
 * Being a data class, two sheets with equal id, contactId and phoneNumber compare equal.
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
            // The sheet's contact and number are passed through unchanged.
            BottomSheetContent(
                contactId = contactId,
                phoneNumber = phoneNumber
            )
        }
    }
}
