package ru.telvotia.esys.android.user.contact.option

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import profile.model.Contact
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent
import ru.telvotia.esys.android.core.entity.phoneNumber.getText

/**
 * Compose may skip recomposing equal instances; as a data class, equality compares both id and
 * contact, so a changed contact redraws the sheet.
 */
@Immutable
data class UserContactOptionBottomSheetContent(
    override val id: Int,
    val contact: Contact,
) : BaseBottomSheetContent() {

    @Composable
    override fun BaseBottomSheet.Content() {
        Column {
            BottomSheetTitle(contact.phoneNumber.getText())

            BottomSheetContent(contact)
        }
    }
}
