/*
 * Draws online cinema packs as lazy list cards: the delegate claims a ZaltarexPackItem only when
 * its pack extension has ZaltarexOnlineCinemaServiceAttributes, and keys it by pack id. Each card
 * stacks an optional banner over a padded block with an icon, a title, an optional description
 * and, when a callback was given, a connect control that reports taps with the whole item.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.service.model.ZaltarexOnlineCinemaServiceAttributes
import ru.telvotia.esys.android.common.surfaceReduced
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.connection.details.ixlaVioContent.ConnectPackContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.rememberConnectPackContentDelegate
import ru.telvotia.esys.android.core.content.image.LoadingImage
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate
import app.attachment.ImageContent as ImageAttachment

/**
 * A null onCheckedChange makes the cards read-only, because Content then leaves out the connect
 * control entirely.
 */
internal class ZaltarexCinemaAdapterDelegate(private val onCheckedChange: ((ZaltarexPackItem) -> Unit)?) : LazyListAdapterDelegate<ZaltarexPackItem>() {

    override fun isBoundToItem(item: Any): Boolean {
        // Only items whose impl attributes are ZaltarexOnlineCinemaServiceAttributes are
        // claimed. Items with a null impl or other attributes go to other delegates.
        return item is ZaltarexPackItem && item.pack.extension?.attributes is ZaltarexOnlineCinemaServiceAttributes
    }

    override fun isItemsTheSame(
        firstItem: Any,
        secondItem: Any
    ): Boolean {
        // Two items match only when both are ZaltarexPackItem with the same pack id and equal
        // isConnected values. A change in connection state alone makes them differ, even though
        // getId stays the same.
        return (firstItem is ZaltarexPackItem && secondItem is ZaltarexPackItem)
                && firstItem.pack.id == secondItem.pack.id
                && firstItem.isConnected == secondItem.isConnected
    }

    override fun getId(item: ZaltarexPackItem): Long {
        // The pack id serves as the row key and does not change with connection state.
        return item.pack.id
    }

    @Composable
    override fun Content(item: ZaltarexPackItem, modifier: Modifier) {
        val ixlaVio = item.pack
        val ixlaVioImpl = ixlaVio.extension
        // The safe cast yields null for any other attribute type, and that drops the banner.
        val ixlaVioAttributes = ixlaVioImpl?.attributes as? ZaltarexOnlineCinemaServiceAttributes
        val banner = ixlaVioAttributes?.banner?.content

        Column(
            modifier = modifier
                .then(AppModifiers.maxWidth)
                .surfaceReduced(color = AppColors.surface3),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The banner is drawn at full width only when its content is an image attachment; any
            // other content type, or no banner, skips it.
            if (banner is ImageAttachment) {
                banner.LoadingImage(
                    ContentScale.FillWidth,
                    AppModifiers.maxWidth
                )
            }
            // Below the banner the title row comes first, then a description taken from the
            // extension or else from the pack, shown only when it is neither null nor blank.
            Column(
                modifier = AppModifiers.paddingAll12dp,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 24dp rounded icon appears before the title only when the attributes carry
                // one.
                Row(
                    horizontalArrangement = AppDimens.spacedBy4dp,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    (ixlaVioImpl?.attributes as? ZaltarexOnlineCinemaServiceAttributes)?.icon?.let { icon ->
                        Box(
                            modifier = AppModifiers.size24dp.clip(AppShapes.rounded8dp)
                        ) {
                            (icon.content as ImageAttachment).LoadingImage(
                                ContentScale.FillHeight,
                                AppModifiers.size24dp.clip(AppShapes.rounded8dp)
                            )
                        }
                    }
                    // Weight 1 gives the title all the width left after the icon; the title falls
                    // back to the pack name when the extension or its title is null.
                    BasicText(
                        modifier = Modifier.weight(1f),
                        text = ixlaVioImpl?.title ?: ixlaVio.name,
                        style = AppTypography.bold16,
                        color = AppColors.onSurface
                    )
                }
                (ixlaVioImpl?.description ?: ixlaVio.description)?.takeIf { it.isNotBlank() }?.let { description ->
                    BasicText(
                        modifier = AppModifiers.paddingTop8dp,
                        text = description,
                        style = AppTypography.regular14,
                        color = AppColors.outline
                    )
                }
                // Each lambda is remembered per item, so it is rebuilt only when a new item
                // arrives. Anything other than an extracted true reads as unchecked. The new
                // checked value is ignored and the callback gets the whole item.
                if (onCheckedChange != null) ConnectPackContent(
                    delegate = rememberConnectPackContentDelegate(
                        item,
                        getCost = remember(item) { { item.pack.cost } },
                        getChecked = remember(item) { { item.isConnected.tryExtract() == true } },
                        isLoading = remember(item) { { item.isConnected.isLoading() } },
                        onCheckedChange = remember(this, item) { { _: Boolean -> onCheckedChange(item) } }
                    )
                )
            }
        }
    }
}
