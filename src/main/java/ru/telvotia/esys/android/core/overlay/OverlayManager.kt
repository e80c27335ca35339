/*
 * Holds at most one overlay per source and draws them all in insertion order at the OVERLAY layer
 * order.
 */
package ru.telvotia.esys.android.core.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateListOf
import ru.telvotia.esys.android.common.system.LocalSystemLayerOrder
import ru.telvotia.esys.android.common.system.SystemLayerOrder

class OverlayManager {
    /**
     * A snapshot list, so adding, replacing or removing overlays recomposes Content.
     */
    private val overlays = mutableStateListOf<OverlayData>()

    @Composable
    fun Content() {
        CompositionLocalProvider(
            LocalSystemLayerOrder provides SystemLayerOrder.OVERLAY
        ) {
            overlays.forEach {
                it.content()
            }
        }
    }

    fun removeOverlay(source: Int) {
        overlays.removeIf { it.source == source }
    }

    fun setOverlay(overlayData: OverlayData) {
        val index = overlays.indexOfFirst { it.source == overlayData.source }
        // Replacing in place keeps an existing overlay's position in the drawing order.
        if (index >= 0) overlays[index] = overlayData
        else overlays.add(overlayData)
    }
}
