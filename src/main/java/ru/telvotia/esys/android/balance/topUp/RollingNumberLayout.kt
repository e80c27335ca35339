/*
 * Function object holding a fixed height. It feeds the constraints to the measurable and builds
 * the result from that output, the stored height and a PlacementBlock placing it at the origin.
 */
package ru.telvotia.esys.android.balance.topUp

import q2.a_2
import re.x_2
import u1.k0_2
import u1.m0_2
import u1.n0_2

private class RollingNumberLayout(private val height: Float) : 
	(n0_2, k0_2, a_2) -> m0_2
{
	override fun invoke(
		layout: n0_2,
		measurable: k0_2,
		constraints: a_2
	) = measurable.E(constraints.a).let {
		layout.h0(
			it.a,
			layout.f0(height), 
			x_2.a, 
			PlacementBlock(it)
		)
	}
}
