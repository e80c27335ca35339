/*
 * Renders one home-screen connection card inside a lazy list. The delegate keys each row by its
 * connection id, accepts only HomeUserConnectionItem values and passes rendering on to
 * ItemContent. ItemContent builds a clickable card whose border, status mark, badge and buttons
 * depend on the connection's blocked and active flags and its promised-payment amount. It then
 * lists service icons converted through IxlaVioUtils and drawn by IxlaVioContent. Clicks do not
 * navigate here; they only store deeplink data through DeeplinkUtils, and the companion exposes a
 * fixed-height shimmer modifier for loading rows.
 */
package ru.telvotia.esys.android.home

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.button.TransparentButton
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.image.IconWithBackground
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.common.text.HorizontalSoftOverflowText
import ru.telvotia.esys.android.core.utils.AddressUtils
import ru.telvotia.esys.android.core.utils.DeeplinkUtils
import ru.telvotia.esys.android.core.utils.IxlaVioContentData
import ru.telvotia.esys.android.core.utils.IxlaVioUtils
import ru.telvotia.esys.android.core.utils.moneyToAnnotatedString

class HomeConnectionAdapterDelegate : LazyListAdapterDelegate<HomeUserConnectionItem>() {

    /**
     * Passes the item and the caller's modifier straight to ItemContent, so the list controls size
     * and placement while all card layout stays in the private function.
     */
    @Composable
    override fun Content(item: HomeUserConnectionItem, modifier: Modifier) {
        with(item) {
            ItemContent(item, modifier)
        }
    }

    /**
     * The list key is the connection id, so two items carrying the same connection are treated as
     * the same row.
     */
    override fun getId(item: HomeUserConnectionItem): Long =
        item.connection.id

    /**
     * Accepts any HomeUserConnectionItem instance whatever its contents; every other type is
     * rejected.
     */
    override fun isBoundToItem(item: Any): Boolean =
        item is HomeUserConnectionItem

    companion object {
        /**
         * Full-width, 312dp-tall rounded shimmer block created once in the companion, so every
         * caller shares the same modifier chain.
         */
        val shimmerModifier: Modifier = AppModifiers.maxWidth
            .height(312.dp)
            .statefulBackground(
                AppColors.shimmer,
                AppShapes.rounded12dp
            )
    }
}


/**
 * Draws one service as a 64dp-wide centered column: an icon on the data's background color above
 * its short name. The tint falls back to onPrimaryContainer when data.color is null.
 */
@Composable
private fun IxlaVioContent(data: IxlaVioContentData) {
    Column(
        modifier = Modifier.width(AppDimens.d64dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconWithBackground(
            resId = data.painterId,
            background = data.backgroundColor,
            tint = data.color ?: AppColors.onPrimaryContainer
        )
        HorizontalSoftOverflowText(
            text = stringResource(id = data.shortNameId),
            style = AppTypography.regular10Center,
            color = AppColors.onSurface,
            modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop4dp)
        )
    }
}

/**
 * Lays out the card top to bottom: tariff name with status mark, address, optional
 * promised-payment badge, the two service sections, a divider and the action buttons. Both click
 * delegates are remembered per item, so a new item instance gets handlers bound to its own
 * connection id.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ItemContent(item: HomeUserConnectionItem, modifier: Modifier) {
    // Used both by the card surface and by the Open connection button, so tapping either one
    // stores the same connection-details deeplink data. Loading is fixed at false.
    val delegateScalingClickableSurface = remember(item) {
        object : RoundedButtonDelegate {
            override val clickable: Boolean = true
            override val enabled: Boolean = true
            override val loading: Boolean = false
            override fun onClick() {
                DeeplinkUtils.setUserConnectionDetailsDeeplinkData(item.connection.id)
            }
        }
    }
    
    // This delegate is used only by the promised-payment button below. It passes the connection
    // id and its full cost, the amount the promised-payment link reads.
    val delegate = remember(item) {
        object : ButtonDelegate {
            override val clickable: Boolean = true
            override val enabled: Boolean = true
            override fun onClick() {
                DeeplinkUtils.setPromisedPaymentDeeplink(item.connection.id, item.connection.fullCost)
            }
        }
    }

    // Modifier order matters: the clickable surface with its background and shape comes first,
    // then the red 1dp border for blocked connections, then the 12dp inner padding. As a result
    // the border follows the card edge and the content sits inside it.
    Column(
        modifier = modifier
            .scalingClickableSurface(
                delegate = delegateScalingClickableSurface,
                backgroundColor = AppColors.surface3,
                shape = AppShapes.rounded12dp
            )
            .then(
                if (item.connection.blocked) {
                    Modifier
                        .border(AppDimens.d1dp, AppColors.red(), AppShapes.rounded12dp)
                } else {
                    Modifier
                }
            )
            .then(AppModifiers.paddingAll12dp)
    ) {
        Row(
            horizontalArrangement = AppDimens.spacedBy8dp,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name all width left after the mark, so a long tariff name wraps
            // instead of pushing the mark off the row.
            BasicText(
                modifier = Modifier.weight(1f),
                text = item.connection.tariff.info.name,
                style = AppTypography.bold16,
                color = AppColors.onSurface
            )
            
            // Blocked takes priority: a connection that is both blocked and active shows only the
            // red Blocked mark, and one with neither flag shows no mark.
            if (item.connection.blocked) {
                Mark(
                    text = stringResource(R.string.blocked),
                    color = AppColors.red,
                    iconId = R.drawable.ic_cancel
                )
            } else if (item.connection.active) {
                Mark(
                    text = stringResource(R.string.active),
                    color = AppColors.green,
                    iconId = R.drawable.ic_check_circle
                )
            }
        }
        
        BasicText(
            modifier = AppModifiers.paddingTop4dp,
            text = remember(item.connection.address) {
                AddressUtils.getAddressString(item.connection.address)
            },
            style = AppTypography.regular12,
            color = AppColors.outline
        )
        
        // The badge appears only for a positive amount, and zero or negative hides it. The text is
        // built as the localized label plus ": ", followed by the amount in bold, formatted by
        // moneyToAnnotatedString with 12sp and 10sp sizes.
        if (item.connection.promisedPaymentAmount > 0) {
            Row(
                horizontalArrangement = AppDimens.spacedBy4dp,
                verticalAlignment = Alignment.CenterVertically,
                modifier = AppModifiers
                    .paddingTop4dp
                    .statefulBackground(AppColors.primary, AppShapes.rounded6dp)
                    .padding(horizontal = AppDimens.d4dp, vertical = AppDimens.d2dp)
            ) {
                Icon(
                    resId = R.drawable.ic_info,
                    tint = AppColors.onPrimary,
                    modifier = Modifier.size(AppDimens.d18dp)
                )
                BasicText(
                    buildAnnotatedString {
                        withStyle(AppTypography.regular12.toSpanStyle()) {
                            append(stringResource(id = R.string.promised_payment) + ": ")
                        }
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(
                                item.connection.promisedPaymentAmount.moneyToAnnotatedString(
                                    AppDimens.d12sp,
                                    AppDimens.d10sp
                                )
                            )
                        }
                    },
                    color = AppColors.onPrimary
                )
            }
        }
        
        // A single divider separates the header from the services when either list is non-empty.
        // With both lists empty the card goes straight to the final divider and buttons.
        val macroServicesFilled = item.macroServicesContentData.isNotEmpty()
        val additionalMacroServicesFilled = item.additionalIxlaVioContentData.isNotEmpty()
        if (macroServicesFilled || additionalMacroServicesFilled) {
            HorizontalDivider(AppModifiers.paddingTop8dp)
        }
        
        if (macroServicesFilled) {
            BasicText(
                modifier = AppModifiers.paddingTop8dp,
                text = stringResource(R.string.services_included_in_the_tariff_column),
                style = AppTypography.regular12,
                color = AppColors.outline
            )
            
            FlowRow(
                modifier = AppModifiers.paddingTop8dp,
                horizontalArrangement = AppDimens.spacedBy8dp,
                verticalArrangement = AppDimens.spacedBy8dp
            ) {
                item.macroServicesContentData.forEach {
                    // Each entry is converted together with the connection's blocked flag, so the
                    // same entry can map to different display data for a blocked connection.
                    IxlaVioContent(
                        IxlaVioUtils.getIxlaVioData(it, item.connection.blocked)
                    )
                }
            }
        }
        
        if (additionalMacroServicesFilled) {
            BasicText(
                modifier = AppModifiers.paddingTop8dp,
                text = stringResource(R.string.additional_services),
                style = AppTypography.regular12,
                color = AppColors.outline
            )
            
            FlowRow(
                modifier = AppModifiers.paddingTop8dp,
                horizontalArrangement = AppDimens.spacedBy8dp,
                verticalArrangement = AppDimens.spacedBy8dp
            ) {
                // Additional services use the same conversion and the same flow layout as tariff
                // services, under their own heading.
                item.additionalIxlaVioContentData.forEach {
                    IxlaVioContent(
                        IxlaVioUtils.getIxlaVioData(it, item.connection.blocked)
                    )
                }
            }
        }

        HorizontalDivider(AppModifiers.paddingTop8dp)

        RoundedButton(
            text = stringResource(R.string.open_connection),
            delegate = delegateScalingClickableSurface,
            modifier = AppModifiers.paddingTop8dp,
            backgroundColor = AppColors.primaryContainer,
            textColor = AppColors.onPrimaryContainer
        )
        // The promised-payment action appears only for blocked connections without a positive
        // promised amount. For example, blocked with amount 0 shows this button, while blocked
        // with amount 150 shows the badge above instead.
        if (item.connection.blocked && item.connection.promisedPaymentAmount <= 0) {
            TransparentButton(
                text = stringResource(R.string.make_promised_payment),
                delegate = delegate,
                modifier = AppModifiers
                    .maxWidth
                    .then(AppModifiers.paddingTop8dp)
            )
        }
    }
}

/**
 * A status chip with the text followed by a 16dp icon, both tinted by the same ColorProducer. As a
 * NonRestartableComposable it has no restart scope of its own and recomposes only with its caller.
 */
@NonRestartableComposable
@Composable
private fun Mark(text: String, color: ColorProducer, iconId: Int) {
    Row(
        horizontalArrangement = AppDimens.spacedBy4dp,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BasicText(
            text = text,
            style = AppTypography.medium12,
            color = color
        )
        Icon(
            resId = iconId,
            tint = color,
            modifier = AppModifiers.size16dp
        )
    }
}
