/*
 * Renders one pack as a card in a lazy list: a title, a channel count with a tappable link that
 * sends the pack to onShowChannels, an optional description, and connect controls bound to the
 * item's connection state when a check callback is given. The delegate also supplies the list key,
 * a sameness test that compares connection state, and the test that decides which items it
 * accepts. Clicks leave only through the two constructor callbacks.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import zaltarex.dto2.ZaltarexPack
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.enabledAlpha
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.common.surfaceReduced
import ru.telvotia.esys.android.connection.details.ixlaVioContent.ConnectPackContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.rememberConnectPackContentDelegate
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate
import app.service.model.ZaltarexTvPacketServiceAttributes

/**
 * onShowChannels receives the bare pack, while onCheckedChange receives the whole item; a null
 * onCheckedChange removes the divider and connect controls from every card.
 */
class ZaltarexPackAdapterDelegate(
    val onShowChannels: (ZaltarexPack) -> Unit,
    private val onCheckedChange: ((ZaltarexPackItem) -> Unit)?
) : LazyListAdapterDelegate<ZaltarexPackItem>() {

    /**
     * The pack id is the list key, so two items with the same pack id get the same key even when
     * their connection state differs.
     */
    override fun getId(item: ZaltarexPackItem): Long = item.pack.id

    @Composable
    override fun Content(item: ZaltarexPackItem, modifier: Modifier) {
        Column(
            modifier = modifier
                .then(AppModifiers.maxWidth)
                .surfaceReduced(
                    backgroundColor = AppColors.surface3,
                )
                .then(AppModifiers.paddingAll12dp),
        ) {
            Row(
                horizontalArrangement = AppDimens.spacedBy8dp,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    // A non-null extension title replaces the pack name; with no extension or a
                    // null title, the pack name is shown.
                    BasicText(
                        text = item.pack.extension?.title ?: item.pack.name,
                        style = AppTypography.bold16,
                        color = AppColors.onSurface,
                    )
                    // The count and the channel-list link appear only when the extension's
                    // attributes are ZaltarexTvPacketServiceAttributes; a null extension or
                    // another attribute type yields null from the safe cast and skips both. For
                    // numberOfChannels = 5, the call picks the plural form for 5 and also formats
                    // 5 into the text.
                    item.pack.extension?.attributes
                        .let { it as? ZaltarexTvPacketServiceAttributes }
                        ?.let {
                            BasicText(
                                text = pluralStringResource(
                                    R.plurals.channels,
                                    it.numberOfChannels,
                                    it.numberOfChannels
                                ),
                                modifier = AppModifiers.paddingTop2dp,
                                style = AppTypography.regular14,
                                color = AppColors.onSurface,
                            )
                            // Keyed on item, so a new item builds a new handler whose onClick
                            // reports the current pack rather than an earlier one.
                            val onClickHandler = remember(item) {
                                object : ButtonDelegate {
                                    override val clickable = true
                                    /**
                                     * enabled copies clickable, so both are true when the alpha
                                     * and click modifiers below read them.
                                     */
                                    override val enabled = clickable
                                    override fun onClick() {
                                        onShowChannels(item.pack)
                                    }
                                }
                            }
                            Row(
                                horizontalArrangement = AppDimens.spacedBy8dp,
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = AppModifiers.maxWidth
                                    .enabledAlpha(
                                        onClickHandler.enabled,
                                    )
                                    .scalingClickable(onClickHandler),
                            ) {
                                BasicText(
                                    text = stringResource(R.string.channel_list),
                                    style = AppTypography.bold14,
                                    color = AppColors.primary,
                                )
                                Icon(
                                    R.drawable.ic_chevron_right,
                                    AppColors.primary,
                                )
                            }
                        }
                }
            }
            (item.pack.extension?.description ?: item.pack.description)?.let {
                // The extension description wins whenever it is non-null, even if blank. A blank
                // winner shows nothing and the pack description is not tried, and null from both
                // skips the text.
                if (it.isNotBlank()) {
                    BasicText(
                        text = it,
                        modifier = AppModifiers.paddingTop8dp,
                        style = AppTypography.regular14,
                        color = AppColors.outline,
                    )
                }
            }
            if (onCheckedChange != null) {
                HorizontalDivider(AppModifiers.paddingVertical8dp)
                // The lambdas read item on each call; getChecked treats a state with no extracted
                // value as unchecked, because only an exact true passes.
                ConnectPackContent(
                    rememberConnectPackContentDelegate(
                        item,
                        getCost = { item.pack.cost },
                        getChecked = { item.isConnected.tryExtract() == true },
                        isLoading = { item.isConnected.isLoading() },
                        onCheckedChange = { onCheckedChange(item) }
                    )
                )
            }
        }
    }

    override fun isItemsTheSame(firstItem: Any, secondItem: Any): Boolean {
        // Items match only when both are ZaltarexPackItem with the same pack id and equal
        // isConnected, so a change in connection state alone makes them differ.
        return firstItem is ZaltarexPackItem && secondItem is ZaltarexPackItem && firstItem.pack.id == secondItem.pack.id && firstItem.isConnected == secondItem.isConnected
    }

    override fun isBoundToItem(item: Any): Boolean {
        // Accepts a pack item with no extension, or one whose extension attributes are
        // ZaltarexTvPacketServiceAttributes; any other attribute type is refused.
        return item is ZaltarexPackItem && (item.pack.extension == null || item.pack.extension?.attributes is ZaltarexTvPacketServiceAttributes)
    }
}
