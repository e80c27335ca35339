/*
 * Draws one lazy-list row of up to three channel tiles for the LazyListAdapterDelegate base. The
 * list uses isBoundToItem to choose this delegate, getUniqueKey to key the row and Content to draw
 * it. Content passes each present channel's image and name to ItemContent, which builds a rounded
 * 16:9 tile with an optional name label.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale

import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.core.content.image.LoadingImage
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate
import ru.telvotia.esys.android.core.list.UniqueKey
import ru.telvotia.esys.android.core.list.UniqueKeyString

internal class ZaltarexChannelAdapterDelegate : LazyListAdapterDelegate<ZaltarexChannelItem>() {

    override fun getId(item: ZaltarexChannelItem): Long = 0L

    override fun getUniqueKey(item: ZaltarexChannelItem): UniqueKey {
        // The key uses only the first channel's id, since item1 is the one slot that is never
        // null, so two rows starting with the same channel get equal keys.
        return UniqueKeyString(type, item.item1.id)
    }

    override fun isBoundToItem(item: Any): Boolean {
        return item is ZaltarexChannelItem
    }

    @Composable
    override fun Content(item: ZaltarexChannelItem, modifier: Modifier) {
        // Tiles share the row by equal weight, so absent slots widen the others: on a 328dp row
        // with two channels, each tile gets (328 − 8) / 2 = 160dp.
        Row(
            modifier = AppModifiers.maxWidth,
            horizontalArrangement = AppDimens.spacedBy8dp,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            item.item1.let {
                ItemContent(image = it.image, name = it.name)
            }
            // item2 and item3 are skipped when null, and nothing is drawn in their place.
            item.item2?.let {
                ItemContent(image = it.image, name = it.name)
            }
            item.item3?.let {
                ItemContent(image = it.image, name = it.name)
            }
        }
    }

    /**
     * Declared on RowScope so the tile can take weight(1F) from the enclosing Row.
     */
    @Composable
    private fun RowScope.ItemContent(
        image: String?,
        name: String?,
    ) {
        // Clip comes first so the image and placeholder are cut to the rounded corners; height
        // follows width at 16:9, so a 160dp tile is 90dp tall.
        Box(
            modifier = Modifier
                .clip(AppShapes.rounded8dp)
                .weight(1F)
                .aspectRatio(16F / 9F)
                .surface(
                    color = AppColors.surface3,
                    delegate = rememberSurfaceDelegate(shape = AppShapes.rounded8dp),
                ),
            contentAlignment = Alignment.BottomEnd,
        ) {
            if (image != null) {
                LoadingImage(
                    src = image,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                // Without an image, the tile is filled with the plain surface color.
                Box(
                    Modifier
                        .background(color = AppColors.surface(), shape = RectangleShape)
                        .fillMaxSize()
                )
            }
            if (name != null) {
                // The label sits at the bottom-end corner, 4dp in from the edge, on a 35% black
                // backing padded 4dp by 2dp.
                Box(
                    modifier = AppModifiers.paddingAll4dp
                        .background(
                            color = Color.Black.copy(alpha = 0.35F),
                            shape = AppShapes.rounded6dp
                        )
                        .padding(horizontal = AppDimens.d4dp, vertical = AppDimens.d2dp)
                ) {
                    BasicText(
                        text = name,
                        style = AppTypography.medium11,
                        color = AppColors.onDarkBackground,
                    )
                }
            }
        }
    }
}
