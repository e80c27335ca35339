/*
 * Placement callback that puts one already-measured placeable at the layout's top-left corner,
 * with no offset.
 */
package ru.telvotia.esys.android.auth.loginPassword

import androidx.compose.ui.layout.Placeable as a1_2
import androidx.compose.ui.layout.Placeable.PlacementScope as z0_2

internal class AdaptiveColumnLayout1(
    private val placeable: a1_2,
) : (z0_2) -> Unit {
    override fun invoke(layout: z0_2) {
        with(layout) { placeable.place(0, 0) }
    }
}
