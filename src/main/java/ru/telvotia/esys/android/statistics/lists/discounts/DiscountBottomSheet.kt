/*
 * Bottom sheet for a single DiscountItem: Content draws the sheet's top element and title, then
 * hands over to BottomSheetContent for the discount's details.
 */
package ru.telvotia.esys.android.statistics.lists.discounts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop

class DiscountBottomSheet(
    private val discount: DiscountItem,
    override val id: Int
    ) : BaseBottomSheet() {

    override val logTag = "DISCOUNT_BOTTOM_SHEET"

    @Composable
    override fun ColumnScope.Content() {
        BottomSheetTop()
        BottomSheetTitle(text = stringResource(R.string.discount))
        // Passing this gives BottomSheetContent the sheet's ColumnScope, which it needs to centre
        // the icon.
        BottomSheetContent(scope = this, item = discount)
    }
}
