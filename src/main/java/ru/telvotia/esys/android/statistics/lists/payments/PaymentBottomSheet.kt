/*
 * Wraps one Payment in a bottom sheet built on BaseBottomSheet. Content stacks the shared top
 * element, a replenishment title and the details for that payment.
 */
package ru.telvotia.esys.android.statistics.lists.payments

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import billing.Payment

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop

internal class PaymentBottomSheet(private val payment: Payment, override val id: Int) :
    BaseBottomSheet() {

    override val logTag: String
        get() = "PAYMENT_BOTTOM_SHEET"

    @Composable
    override fun ColumnScope.Content() {
        BottomSheetTop()
        BottomSheetTitle(text = stringResource(R.string.replenishment))
        // All payment details are drawn by BottomSheetContent in the sibling file.
        BottomSheetContent(payment = payment)
    }
}
