/*
 * Bottom sheet that shows a title from a string resource and a phone number, with a default title
 * resource and PhoneNumber.DEFAULT when none are given.
 */
package ru.telvotia.esys.android.core.bottomSheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.phone.PhoneNumber
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop

class PhoneNumberBottomSheet(
    override val id: Int,
    private val titleId: Int = R.string.call_orion,
    private val phoneNumber: PhoneNumber = PhoneNumber.DEFAULT
) : BaseBottomSheet() {

    /**
     * Call order sets the vertical order in the sheet's column: the shared top element, then the
     * title, then the number with its action buttons.
     */
    @Composable
    override fun ColumnScope.Content() {
        BottomSheetTop()
        BottomSheetTitle(stringResource(titleId))
        BottomSheetContent(phoneNumber)
    }

    override val logTag: String
        get() = "PHONE_NUMBER_BOTTOM_SHEET"
}
