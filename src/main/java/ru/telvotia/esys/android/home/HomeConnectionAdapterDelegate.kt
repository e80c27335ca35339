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

class HomeConnectionAdapterDelegate : LazyListAdapterDelegate<HomeUserConnectionItem>() {

    @Composable
    override fun Content(item: HomeUserConnectionItem, modifier: Modifier) {
        // ItemContent is called with the item as its receiver.
        with(item) {
            ItemContent(modifier)
        }
    }

    /**
     * The id comes from the wrapped connection, not from the item wrapper.
     */
    override fun getId(item: HomeUserConnectionItem): Long =
        item.connection.id

    override fun isBoundToItem(item: Any): Boolean =
        item is HomeUserConnectionItem

    companion object {
        /**
         * Shared with LoadingLazyColumnItems, so changing this height or shape changes that
         * placeholder too.
         */
        val shimmerModifier: Modifier = AppModifiers.maxWidth
            .height(312.dp)
            .statefulBackground(
                AppColors.shimmer,
                AppShapes.rounded12dp
            )
    }
}
