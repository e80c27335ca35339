/*
 * Placeholder item that draws the supplied canvas content six times in succession within the
 * caller's ColumnScope.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import androidx.compose.foundation.layout.ColumnScope as f0_2
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.material.CanvasContent

private class ShimmerLazyItem(private val shimmerContent: CanvasContent) {
    @Composable
    fun f0_2.Content() {
        repeat(6) { shimmerContent.Content() }
    }
}
