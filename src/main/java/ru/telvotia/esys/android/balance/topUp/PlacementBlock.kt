package ru.telvotia.esys.android.balance.topUp

import u1.a1_2
import u1.z0_2

/**
 * The same placeable given at construction is placed on every invocation.
 */
private class PlacementBlock(private val placeable: a1_2) : (z0_2) -> Unit {
	override fun invoke(layout: z0_2) {
		z0_2.d(layout, placeable, 0, 0)
	}
}
