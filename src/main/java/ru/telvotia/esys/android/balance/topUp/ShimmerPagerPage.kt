/*
 * Draws one placeholder page by rendering the shared shimmerContent, so every page of the shimmer
 * pager shows the same drawing.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.material.CanvasContent

internal class ShimmerPagerPage(
    private val shimmerContent: CanvasContent,
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, index: Int) {
        shimmerContent.Content()
    }
}
