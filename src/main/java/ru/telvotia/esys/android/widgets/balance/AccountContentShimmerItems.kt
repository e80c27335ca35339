/*
 * Draws the shimmer placeholder six times, once and then five more through repeat; the scope
 * argument itself is never used.
 */
package ru.telvotia.esys.android.widgets.balance

import androidx.compose.foundation.layout.ColumnScope as f0_2
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.material.CanvasContent

class AccountContentShimmerItems(
    private val shimmerContent: CanvasContent
) : @Composable (f0_2) -> Unit {

    @Composable
    override fun invoke(scope: f0_2) {
        shimmerContent.Content()
        repeat(5) { shimmerContent.Content() }
    }
}
