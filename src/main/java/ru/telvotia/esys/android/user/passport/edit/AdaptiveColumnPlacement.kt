package ru.telvotia.esys.android.user.passport.edit

import u1.a1_2
import u1.z0_2

// Places the measured content at the origin of the layout.
class AdaptiveColumnPlacement(private val placeable: a1_2) :
    (z0_2) -> Unit {
    override fun invoke(placeWithLayer: z0_2) {
        // The zero offsets keep the content at the layout's top-left corner.
        z0_2.d(placeWithLayer, placeable, 0, 0)
    }
}
