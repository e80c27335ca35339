/*
 * Draws sticky section headers in a lazy list from HeaderItem entries, keyed by each header's own
 * id. The text is bold and outline-coloured, on a surface background. The companion provides a
 * shimmer placeholder: a full-width spacer whose drawBehind paints a rounded bar one third of the
 * spacer's height.
 */
package ru.telvotia.esys.android.core.list.delegate.header

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

class HeaderAdapterDelegate : LazyListAdapterDelegate<HeaderItem>() {

    override fun isBoundToItem(item: Any): Boolean = item is HeaderItem

    override val isSticky: Boolean = true

    override fun getId(item: HeaderItem): Long = item.id

    @Composable
    override fun Content(item: HeaderItem, modifier: Modifier) = BasicText(
        item.text,
        modifier
            .then(AppModifiers.ignoreHorizontalPadding)
            .statefulBackground(AppColors.surface)
            .then(AppModifiers.horizontalContentPadding)
            .then(AppModifiers.maxWidth)
            .padding(10.dp)
            .then(AppModifiers.paddingVertical8dp),
        AppTypography.bold16,
        color = AppColors.outline,
    )

    companion object {

        private val shimmerModifier = AppModifiers.maxWidth
            .padding(vertical = AppDimens.d8dp)
            .height(AppDimens.d20dp)
            .drawBehind { drawShimmer() }

        @Composable
        fun Shimmer(modifier: Modifier = Modifier) =
            Spacer(modifier.then(shimmerModifier))

        // With a spacer height of d20dp, the bar takes the full width and a third of that height,
        // with d8dp corners converted to pixels for the current density.
        private fun DrawScope.drawShimmer() {
            drawRoundRect(
                AppColors.shimmer(),
                size = size.copy(height = size.height / 3),
                cornerRadius = AppDimens.d8dp.toPx().let { CornerRadius(it, it) },
            )
        }
    }
}
