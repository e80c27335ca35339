package ru.telvotia.esys.android.user.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent

/**
 * Next step after confirmation. resultId is carried over unchanged.
 */
data class DeleteProfileSelectReasonBottomSheetContent(
    override val id: Int,
    val resultId: Int
) : BaseBottomSheetContent() {
    @Composable
    override fun BaseBottomSheet.Content() {
        Column {
            BottomSheetTitle(stringResource(R.string.delete_account_request))
            BottomSheetContent(this@Content.id, resultId)
        }
    }
}
