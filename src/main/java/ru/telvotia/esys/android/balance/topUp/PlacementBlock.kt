/*
 * Placement callback that puts the wrapped placeable at the parent's top-left corner, with zero
 * offset.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.ui.layout.Placeable as a1_2
import androidx.compose.ui.layout.Placeable.PlacementScope as z0_2

private class PlacementBlock(private val placeable: a1_2) : (z0_2) -> Unit {
	override fun invoke(layout: z0_2) {
		layout.run { placeable.place(0, 0) }
	}
}
