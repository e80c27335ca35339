/*
 * Renders a tariff as a card built from its TariffDetails: an optional corner badge, name and
 * description, and then rows for internet speed, cable TV and interactive TV, each shown only when
 * its data is present. It ends with the monthly cost and an optional select button. TariffCard is
 * the only public entry point. It lays the badge and the content column inside one Box and calls
 * the private helpers top to bottom, so their order here is the visual order. Two nullable
 * callbacks control behaviour: onClick makes the whole content column clickable, and
 * onSelectTariff adds the select button that passes the same item back.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.entity.wrapper.memory.MemoryMeasureType
import ru.telvotia.esys.android.common.entity.wrapper.memory.kBit
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.image.LoadingImage
import service.TariffDetails
import app.model.connection.TariffLabel as SpeedCategory
import app.service.model.ZaltarexOnlineCinemaServiceAttributes
import app.attachment.ImageContent as LoadableImage

/**
 * Footer of the card: a divider, a cost row, and a select button only when a selection callback is
 * supplied.
 */
@Suppress("LongMethod")
@Composable
private fun CostAndButton(item: TariffDetails, onSelectTariff: ((TariffDetails) -> Unit)?) {
    HorizontalDivider(modifier = AppModifiers.paddingVertical8dp)
    Row(
        modifier = AppModifiers.maxWidth,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.d4dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the label take all spare width, which pushes the price text to the right
        // edge of the row.
        BasicText(
            text = getString(id = R.string.cost),
            modifier = Modifier.weight(1f),
            style = AppTypography.regular14,
            color = AppColors.onSurface,
        )
        // The cost is turned into a string with toString and passed as the argument of the
        // per-month format resource, so the number is not locale-formatted here.
        StatefulText(
            text = { getString(id = R.string.rub_month, item.info.cost.toString()) },
            style = AppTypography.bold16,
            color = AppColors.onSurface,
        )
    }
    // When onSelectTariff is null the footer ends at the cost row and no button is composed.
    onSelectTariff?.let {
        RoundedButton(
            text = getString(id = R.string.select_tariff),
            modifier = AppModifiers.paddingTop10dp.then(AppModifiers.maxWidth),
            delegate = remember(item) {
                // The button is always clickable and enabled and never shows loading, because the
                // card holds no pending-selection state.
                object : RoundedButtonDelegate {
                    override val clickable: Boolean
                        get() = true

                    override val enabled: Boolean
                        get() = true

                    override val loading: Boolean
                        get() = false

                    override fun onClick() {
                        // The whole TariffDetails is passed back, not just an id, so the caller
                        // receives exactly what was rendered.
                        onSelectTariff(item)
                    }
                }
            },
        )
    }
}

/**
 * Interactive TV row: channel count on the left and the cinema service icons right-aligned on the
 * same line.
 */
@Composable
private fun ITV(item: TariffDetails) {
    // The ITV row is shown only when itv exists and has at least one zaltarex service.
    item.state.itv?.let { itv ->
        itv.zaltarexServices?.takeIf { it.isNotEmpty() }?.let { smotreskaServices ->
            Row(
                modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop12dp),
                horizontalArrangement = Arrangement.spacedBy(AppDimens.d4dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconWithTitleAndDescription(
                    modifier = Modifier,
                    iconRes = R.drawable.ic_developer_mode_tv,
                    title = getString(id = R.string.interactive_tv),
                    description = item.state.itv?.let {
                        // The channel count is passed as the format argument of the same resource
                        // used for cable TV channels, so both rows read alike.
                        getString(
                            id = R.string.catv_count,
                            it.zaltarexTVNumberOfChannels,
                        )
                    }
                        ?: getString(id = R.string.catv_count, 0.toString()),
                )

                // Weight 1f with spacedBy(4.dp, Alignment.End) fills the space left over after the
                // title block and packs the icons against the right edge.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
                ) {
                    // A service whose icon is missing, or whose content is not a LoadableImage,
                    // adds nothing, so the row can be empty even when services exist.
                    smotreskaServices.forEach { serviceItem ->
                        // Any service without cinema attributes is skipped
                        val attributes = serviceItem.definition.extension?.attributes
                            // Icons appear in list order.
                            as? ZaltarexOnlineCinemaServiceAttributes ?: return@forEach
                        (attributes.icon?.content as? LoadableImage)?.let { img ->
                            img.LoadingImage(
                                ContentScale.Fit,
                                modifier = AppModifiers.size28dp.clip(AppShapes.rounded8dp),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shared row layout for the feature lines: a 24dp tinted icon, with a small outline-coloured title
 * above a bold value.
 */
@Composable
private fun IconWithTitleAndDescription(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    description: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.d4dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            resId = iconRes,
            tint = AppColors.onSurface,
            modifier = AppModifiers.size24dp,
        )
        Column {
            BasicText(
                text = title,
                style = AppTypography.bold12,
                color = AppColors.outline,
            )
            StatefulText(
                text = { description },
                style = AppTypography.bold16,
                color = AppColors.onSurface,
            )
        }
    }
}

/**
 * The caller's modifier applies only to the content column, while the outer Box always fills the
 * width so the badge can align to its top end.
 */
@Composable
fun TariffCard(
    modifier: Modifier,
    item: TariffDetails,
    onSelectTariff: ((TariffDetails) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // With no onClick the column gets the caller's modifier unchanged. Otherwise scalingClickable
    // is placed before it, so the click handling wraps everything the caller adds.
    val cardModifier = onClick?.let {
        Modifier.scalingClickable(
            delegate = remember(item) {
                object : ClickableDelegate {
                    override val clickable: Boolean
                        get() = true

                    override fun onClick() {
                        return it()
                    }
                }
            },
        ).then(modifier)
    } ?: modifier
    // The Box stacks the badge over the column. Without it the badge could not overlap the card's
    // top edge.
    Box(modifier = AppModifiers.maxWidth) {
        item.info.label?.let { label ->
            val labelColor = if (item.info.label == SpeedCategory.HIGHEST_SPEED) AppColors.green else AppColors.primary
            // zIndex 2 draws the badge above the column. The negative offset (-8dp on y, -12dp on
            // x) lifts it past the top edge and pulls it in from the right corner.
            Row(
                modifier = Modifier
                    .zIndex(2f)
                    .offset(y = -AppDimens.d8dp, x = -AppDimens.d12dp)
                    .align(Alignment.TopEnd)
                    .statefulBackground(labelColor, AppShapes.rounded50percent)
                    .padding(horizontal = AppDimens.d8dp, vertical = AppDimens.d4dp),
            ) {
                // The when maps each label to its own string resource and has no else branch.
                StatefulText(
                    text = {
                        when (label) {
                            SpeedCategory.HIGHEST_SPEED -> getString(id = R.string.highest_speed)
                            SpeedCategory.MOST_SPEED -> getString(id = R.string.most_services)
                        }
                    },
                    style = AppTypography.bold12,
                    color = AppColors.onPrimary,
                )
            }
        }
        // Padding comes after cardModifier, so the 16dp inset is inside the clickable area and
        // taps on the margins still count.
        Column(
            modifier = cardModifier.then(AppModifiers.paddingAll16dp),
        ) {
            StatefulText(
                text = { item.info.name },
                style = AppTypography.bold20,
                color = AppColors.onSurface,
                modifier = AppModifiers.maxWidth,
            )
            // A null description renders as empty text, which keeps the spacing above the divider
            // the same for every tariff.
            StatefulText(
                text = { item.info.description ?: "" },
                style = AppTypography.regular14,
                color = AppColors.outline,
                modifier = AppModifiers.paddingTop4dp.then(AppModifiers.maxWidth),
            )
            HorizontalDivider(modifier = AppModifiers.paddingVertical8dp)
            // The internet row is hidden when speedDay is null or not positive. Otherwise the
            // value goes through the kBit wrapper and is formatted in bit units by
            // getMaxMeasureSpeedString.
            item.info.speedDay?.let { speed ->
                if (speed > 0) {
                    IconWithTitleAndDescription(
                        modifier = AppModifiers.maxWidth,
                        iconRes = R.drawable.ic_internet,
                        title = getString(id = R.string.internet),
                        description = speed.kBit.getMaxMeasureSpeedString(
                            measureType = MemoryMeasureType.BIT,
                        ),
                    )
                }
            }
            // Hidden when catv or its channelNumber is null, or when the count is zero or less.
            // For example, 120 channels become the argument "120" of the catv_count format.
            item.state.catv?.channelNumber?.let { channelNumber ->
                if (channelNumber > 0) {
                    IconWithTitleAndDescription(
                        modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop12dp),
                        iconRes = R.drawable.ic_tv,
                        title = getString(id = R.string.catv),
                        description = getString(
                            id = R.string.catv_count,
                            channelNumber.toString(),
                        ),
                    )
                }
            }

            // The ITV row handles its own visibility and adds its own 12dp top padding, so it can
            // be called unconditionally.
            ITV(item = item)

            // The footer sits inside the same padded, clickable column, so a tap outside the
            // select button still reaches onClick.
            CostAndButton(
                item = item,
                onSelectTariff = onSelectTariff,
            )
        }
    }
}
