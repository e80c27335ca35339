/*
 * Placement block that puts its single measured child at the top-left corner, position (0, 0).
 */
package ru.telvotia.esys.android.feedback

import androidx.compose.ui.layout.Placeable

private class AdaptiveColumnLayout1(
    private val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(0, 0) }
    }
}
