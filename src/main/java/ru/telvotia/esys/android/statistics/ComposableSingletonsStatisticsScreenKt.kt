package ru.telvotia.esys.android.statistics

import androidx.compose.foundation.layout.ColumnScope as f0_2
import androidx.compose.runtime.Composable

import ru.telvotia.esys.android.statistics.lists.DateItemDelegate
import ru.telvotia.esys.android.statistics.lists.discounts.DiscountItemDelegate
import ru.telvotia.esys.android.statistics.lists.payments.PaymentItemDelegate

internal object ComposableSingletonsStatisticsScreenKt {
    // Loading placeholder for the payments list: three dates with three payments each
    val `lambda-1`: @Composable (f0_2.() -> Unit) = {
        for (item in 0 until 3) {
            // Each date header is followed by its own rows, so the placeholder has the same
            // header-then-items layout as the loaded list.
            DateItemDelegate.Shimmer()
            for (row in 0 until 3) {
                PaymentItemDelegate.Shimmer()
            }
        }
    }

    // Loading placeholder for the discounts list: three dates with three discounts each
    val `lambda-2`: @Composable (f0_2.() -> Unit) = {
        for (item in 0 until 3) {
            // The layout and counts match the payments placeholder, so switching tabs while
            // loading shows the same shape.
            DateItemDelegate.Shimmer()
            for (row in 0 until 3) {
                DiscountItemDelegate.Shimmer()
            }
        }
    }
}
