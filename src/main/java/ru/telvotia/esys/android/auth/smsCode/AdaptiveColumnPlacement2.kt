/*
 * Places the single wrapped child at offset (0, 0) of the parent, using place rather than
 * placeRelative, so right-to-left layouts do not mirror it.
 */
package ru.telvotia.esys.android.auth.smsCode

import androidx.compose.ui.layout.Placeable as a1_2
import androidx.compose.ui.layout.Placeable.PlacementScope as z0_2

class AdaptiveColumnPlacement2(
    private val placeable: a1_2,
) : (z0_2) -> Unit {

    override fun invoke(layout: z0_2) {
        with(layout) { placeable.place(0, 0) }
    }
}
