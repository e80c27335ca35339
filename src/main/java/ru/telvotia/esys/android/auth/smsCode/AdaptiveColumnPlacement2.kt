package ru.telvotia.esys.android.auth.smsCode

import u1.a1_2
import u1.z0_2

/**
 * Each call reuses the placeable fixed at construction, with both numeric arguments zero.
 */
class AdaptiveColumnPlacement2(
    private val placeable: a1_2,
) : (z0_2) -> Unit {

    override fun invoke(layout: z0_2) {
        z0_2.d(layout, placeable, 0, 0)
    }
}
