/*
 * Draws one discount as a lazy-list row: an icon tile, the name with an optional connection login,
 * and the amount with an expiry line aligned to the end. Tapping the row asks the bottom-sheet
 * manager from LocalBottomSheetManager to create a DiscountBottomSheet. That sheet uses an id
 * remembered for the row, and the same id is first passed to BindBottomSheetEffect. getId and
 * isBoundToItem tell the adapter how to key and match items. The companion Shimmer supplies a
 * fixed-height placeholder block.
 */
package ru.telvotia.esys.android.statistics.lists.discounts

import android.util.Log

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.image.IconWithBackground
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate
import ru.telvotia.esys.android.core.utils.asMoney

import billing.DiscountType

class DiscountItemDelegate : LazyListAdapterDelegate<DiscountItem>() {

    @Composable
    override fun Content(item: DiscountItem, modifier: Modifier) {
        val bottomSheetManager = LocalBottomSheetManager.current
        // The same id value goes to BindBottomSheetEffect and to the DiscountBottomSheet created
        // on tap, linking that effect to the sheet this row opens.
        val discountBottomSheetId = rememberId()

        BindBottomSheetEffect(discountBottomSheetId)

        Row(
            modifier = modifier
                .then(AppModifiers.maxWidth)
                .then(AppModifiers.paddingTop8dp)
                .scalingClickable(
                    rememberClickableDelegate(bottomSheetManager, item, discountBottomSheetId) {
                        // Each tap builds a new DiscountBottomSheet from the current item and the
                        // row's remembered id.
                        bottomSheetManager.createBottomSheet(
                            bottomSheet = DiscountBottomSheet(item, discountBottomSheetId)
                        )
                    }
                )
        ) {
            // viewData.color fills the tile and falls back to primaryContainer when null, while
            // viewData.backgroundColor is used as the icon tint.
            IconWithBackground(
                resId = item.viewData.painterId,
                background = item.viewData.color ?: AppColors.primaryContainer,
                tint = item.viewData.backgroundColor
            )

            // weight(1f) gives this column the width left after the icon and the amount column, so
            // a long name is squeezed here rather than pushing the amount out of the row.
            Column(
                modifier = AppModifiers.paddingStart6dp.weight(1f)
            ) {
                // Writes the whole item to the info log every time this column composes.
                Log.i("DiscountItemDelegate", item.toString())

                BasicText(
                    text = getName(item),
                    style = AppTypography.regular16,
                    color = AppColors.onSurface
                )

                val connectionText = item.data.connection?.let { connection ->
                    connection.login
                }

                // The login line appears only when the discount has a connection; without one, the
                // name stands alone.
                if (connectionText != null) {
                    BasicText(
                        text = connectionText,
                        style = AppTypography.regular14,
                        color = AppColors.outline
                    )
                }
            }

            Column(
                modifier = AppModifiers.paddingStart6dp,
                horizontalAlignment = Alignment.End
            ) {
                val discount = item.data.discount

                BasicText(
                    text = discount.asMoney(),
                    style = AppTypography.regular16,
                    color = AppColors.onSurface
                )

                // A null discountDate, or a null result from the formatter, both show the
                // not_specified string; otherwise the date is printed with the shared time format.
                val expires = item.data.discountDate?.let { date ->
                    AppDateTimeFormats.timeFormat.format(date) ?: getString(R.string.not_specified)
                } ?: getString(R.string.not_specified)

                BasicText(
                    text = expires,
                    style = AppTypography.regular14,
                    color = AppColors.outline
                )
            }
        }
    }

    override fun getId(item: DiscountItem): Long {
        // The row's list id is taken directly from the Discount id.
        return item.data.id
    }

    override fun isBoundToItem(item: Any): Boolean {
        // Matches any DiscountItem and returns false for every other type.
        return item is DiscountItem
    }

    private fun getName(discountItem: DiscountItem): String {
        // TARIFF discounts are named after the connection's tariff and yield an empty string if
        // connection, tariff or info is null; every other type uses the service name.
        return when (discountItem.data.discountType) {
            DiscountType.TARIFF -> discountItem.data.connection?.tariff?.info?.name.orEmpty()
            else -> discountItem.data.service.name
        }
    }

    companion object {
        @Composable
        fun Shimmer() {
            // A full-width, 112dp-tall block with 12dp rounded corners in the shimmer colour
            // stands in for a row.
            Box(
                modifier = AppModifiers.maxWidth
                    .statefulBackground(AppColors.shimmer, AppShapes.rounded12dp)
                    .height(112.dp)
            )
        }
    }
}
