/*
 * Places one measured child at the top-left corner, serving as the placement step of a layout.
 */
package ru.telvotia.esys.android.statistics.requestReport

import androidx.compose.ui.layout.Placeable

class AdaptiveColumnLayoutFirst(
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(layout: Placeable.PlacementScope) {
        with(layout) { placeable.place(x = 0, y = 0) }
    }
}
