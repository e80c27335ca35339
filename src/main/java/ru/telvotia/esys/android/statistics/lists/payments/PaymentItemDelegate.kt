/*
 * Renders one payment as a tappable list row and opens a details sheet for it. isBoundToItem
 * accepts only Payment items, getId keys rows by payment id, and Content draws the method logo or
 * fallback icon, the method name, the amount and the time. Tapping the row hands a new
 * PaymentBottomSheet, built from the same Payment and a remembered id, to the bottom-sheet manager
 * taken from the composition local. The companion's Shimmer draws a fixed-size placeholder block
 * with no payment data.
 */
package ru.telvotia.esys.android.statistics.lists.payments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.request.ImageRequest

import billing.Payment

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager as localBottomSheetManager
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.content.image.LoadingImage
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate
import ru.telvotia.esys.android.core.utils.asMoney
import ru.telvotia.esys.android.statistics.StatisticUtils

internal class PaymentItemDelegate : LazyListAdapterDelegate<Payment>() {

    /**
     * Accepts only Payment objects; getId then uses the payment's own id as the row key.
     */
    override fun isBoundToItem(item: Any): Boolean = item is Payment

    override fun getId(item: Payment): Long = item.id

    @Composable
    override fun Content(item: Payment, modifier: Modifier) {
        val bottomSheetManager = localBottomSheetManager.current
        // The id is remembered for this row, bound through BindBottomSheetEffect and passed to
        // each PaymentBottomSheet the row opens, so the sheet carries the same id.
        val bottomSheetId = rememberId()
        BindBottomSheetEffect(bottomSheetId)
        val rowModifier = modifier.then(AppModifiers.maxWidth).then(AppModifiers.paddingTop8dp)
        // Keyed on manager, item and id, so an updated row never opens a sheet for an older
        // payment; each tap builds a fresh sheet from the current item.
        val clickableDelegate = remember(bottomSheetManager, item, bottomSheetId) {
            object : ClickableDelegate {
                override val clickable = true
                override fun onClick() {
                    bottomSheetManager.createBottomSheet(PaymentBottomSheet(item, bottomSheetId))
                }
            }
        }
        val context = LocalContext.current
        val paymentMethod = item.paymentMethod
        // Same rule as the details sheet: an icon URL gives a loaded logo, and no URL gives the
        // type icon.
        val logoRequest = remember(paymentMethod.icon) {
            val url = paymentMethod.icon
            if (url == null) return@remember null
            ImageRequest.Builder(context).data(url).build()
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = rowModifier.scalingClickable(clickableDelegate)
        ) {
            // A 44dp circular primaryContainer badge holds the 28dp logo or icon centred, with an
            // 8dp gap before the name.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .padding(end = AppDimens.d8dp)
                    .then(AppModifiers.size44dp)
                    .statefulBackground(AppColors.primaryContainer, CircleShape)
            ) {
                if (logoRequest == null) {
                    Icon(
                        resId = StatisticUtils.getPaymentIcon(paymentMethod.type),
                        tint = AppColors.onPrimaryContainer,
                        modifier = AppModifiers.size28dp
                    )
                } else {
                    LoadingImage(
                        request = logoRequest,
                        contentScale = ContentScale.Crop,
                        modifier = AppModifiers.size28dp
                    )
                }
            }
            // weight(1f) lets the name take all leftover width, pushing the amount and time column
            // to the row's end.
            BasicText(
                text = paymentMethod.name,
                style = AppTypography.regular16,
                color = AppColors.onSurface,
                modifier = AppModifiers.paddingStart6dp.weight(1f)
            )
            Column(
                horizontalAlignment = Alignment.End,
                modifier = AppModifiers.paddingStart6dp
            ) {
                BasicText(
                    text = "+ " + item.sum.asMoney(),
                    style = AppTypography.regular16,
                    color = AppColors.green
                )
                // Only the time is shown here; the full date and time appear in the sheet.
                BasicText(
                    text = AppDateTimeFormats.timeFormat.format(item.paymentDate),
                    style = AppTypography.regular14,
                    color = AppColors.outline
                )
            }
        }
    }

    companion object {

        /**
         * A full-width placeholder of fixed 112dp height in the shimmer colour with 12dp rounded
         * corners; it takes no payment and has no click handling.
         */
        @Composable
        fun Shimmer() {
            Box(
                modifier = AppModifiers.maxWidth
                    .statefulBackground(AppColors.shimmer, AppShapes.rounded12dp)
                    .height(112.dp)
            )
        }
    }
}
