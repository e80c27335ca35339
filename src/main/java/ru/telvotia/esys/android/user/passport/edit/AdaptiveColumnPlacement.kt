package ru.telvotia.esys.android.user.passport.edit

import androidx.compose.ui.layout.Placeable as a1_2
import androidx.compose.ui.layout.Placeable.PlacementScope as z0_2

// Places the measured content at the origin of the layout.
class AdaptiveColumnPlacement(private val placeable: a1_2) :
    (z0_2) -> Unit {
    override fun invoke(placeWithLayer: z0_2) {
        // The zero offsets keep the content at the layout's top-left corner.
        with(placeWithLayer) { placeable.place(0, 0) }
    }
}
