/*
 * Sets a modifier's height from the Dp held in a shared mutable state, reading that state each
 * time the transform is invoked inside its own replaceable group.
 */
package ru.telvotia.esys.android.home

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as n1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class BalanceContentHeightModifier(private val buttonHeight: n1_2<*>) :
    Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(
        chartLayoutParams: Modifier,
        composer: Composer,
        `$changed`: Int
    ): Modifier {
        composer.startReplaceableGroup(-1171545371)
        // The state is star-projected, so its value is cast to Dp; any other value type throws
        // ClassCastException here.
        val modifier = chartLayoutParams.height(buttonHeight.value as Dp)
        // The group must be closed before returning so that start and end calls on the composer
        // stay paired.
        composer.endReplaceableGroup()
        return modifier
    }
}
