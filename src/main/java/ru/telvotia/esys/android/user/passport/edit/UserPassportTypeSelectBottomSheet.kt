package ru.telvotia.esys.android.user.passport.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mq.PassportType
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop

/**
 * Lets the user pick a passport type. selectedPassportType marks the current choice, and resultId
 * is handed to the content together with this sheet's id.
 */
class UserPassportTypeSelectBottomSheet(
    override val id: Int,
    private val selectedPassportType: PassportType,
    private val resultId: Int
) : BaseBottomSheet() {

    override val logTag: String = "USER_PASSPORT_TYPE_SELECT_BOTTOM_SHEET"

    @Composable
    override fun ColumnScope.Content() {
        BottomSheetTop()
        BottomSheetTitle(title = stringResource(R.string.passport_type))
        BottomSheetContent(
            bottomSheetId = id,
            selectedPassportType = selectedPassportType,
            resultId = resultId,
        )
    }
}
