package ru.telvotia.esys.android.user.contact.add

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent

/**
 * Equal by id alone; it carries the same id as the sheet that builds it.
 */
data class UserContactAddBottomSheetContent(override val id: Int) : BaseBottomSheetContent() {

    @Composable
    override fun BaseBottomSheet.Content() {
        Column {
            // Title text comes from the shared common module resources.
            BottomSheetTitle(
                stringResource(R.string.add_phone_number),
            )
            BottomSheetContent()
        }
    }
}
