/*
 * Draws one selected pack as two rows, one after the other, inside a lazy list. The first is a
 * tinted info banner that quotes the pack name between a leading and a trailing localized
 * sentence. The second is a tappable row that passes the same pack to the callback given in the
 * constructor. The list adapter keys the item with getId, and isBoundToItem routes ZaltarexPack
 * items to this delegate.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.surfaceReduced
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate
import zaltarex.dto2.ZaltarexPack

/**
 * Renders one selected Zaltarex pack as an info banner followed by a clickable row that opens
 * its channel list.
 */
internal class ZaltarexTariffAdapterDelegate(
    private val onShowChannels: (ZaltarexPack) -> Unit,
) : LazyListAdapterDelegate<ZaltarexPack>() {
    @Composable
    override fun Content(item: ZaltarexPack, modifier: Modifier) {
        // Only this banner row takes the modifier passed in by the adapter; the second row below
        // builds its own modifier chain.
        Row(
            modifier = modifier
                .then(AppModifiers.maxWidth)
                .surfaceReduced(color = AppColors.surface3)
                .then(AppModifiers.paddingAll12dp),
            horizontalArrangement = AppDimens.spacedBy4dp,
        ) {
            Icon(R.drawable.ic_info, AppColors.outline)
            BasicText(
                buildAnnotatedString {
                    // Three spans share one BasicText so that the quoted name, bold and in the
                    // primary colour, flows inline between the two outline-coloured halves of the
                    // sentence.
                    withStyle(AppTypography.regular14.copy(color = AppColors.outline()).toSpanStyle()) {
                        append(stringResource(R.string.selected_tariff_desc_1))
                    }
                    withStyle(AppTypography.bold14.copy(color = AppColors.primary()).toSpanStyle()) {
                        append("\"")
                        append(item.name)
                        append("\"")
                    }
                    withStyle(AppTypography.regular14.copy(color = AppColors.outline()).toSpanStyle()) {
                        append(stringResource(R.string.selected_tariff_desc_2))
                    }
                }
            )
        }
        // The delegate is keyed on item, so a slot rebound to a different pack gets a fresh
        // delegate whose onClick reports the current pack instead of one captured earlier.
        val showChannelsClickableDelegate = remember(item) {
            object : ClickableDelegate {
                /**
                 * The row is always clickable; no pack state can disable it.
                 */
                override val clickable: Boolean
                    get() = true

                override fun onClick() {
                    onShowChannels(item)
                }
            }
        }
        // The 12dp top padding comes first in the chain, so it sits outside the clickable surface
        // and separates the row from the banner without being tappable.
        Row(
            modifier = AppModifiers.paddingTop12dp
                .then(AppModifiers.maxWidth)
                .scalingClickableSurface(delegate = showChannelsClickableDelegate)
                .then(AppModifiers.paddingAll12dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BasicText(
                text = item.name,
                style = AppTypography.medium16,
                color = AppColors.onSurface,
            )
            Icon(R.drawable.ic_chevron_right, AppColors.outline)
        }
    }

    /**
     * The pack id becomes the list key, so packs that share an id also share a key.
     */
    override fun getId(item: ZaltarexPack): Long = item.id

    /**
     * Matching is by runtime type alone, so every ZaltarexPack in the list is rendered by this
     * delegate.
     */
    override fun isBoundToItem(item: Any): Boolean = item is ZaltarexPack
}
