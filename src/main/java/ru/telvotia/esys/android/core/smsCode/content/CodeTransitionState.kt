package ru.telvotia.esys.android.core.smsCode.content

import androidx.compose.runtime.State as v3_2
import androidx.compose.ui.unit.Dp
import androidx.compose.animation.core.Transition

/**
 * Groups the Int-keyed transition with its list of Dp offsets.
 */
internal class CodeTransitionState(
    val transition: Transition<Int>,
    val offset: List<v3_2<Dp>>
)
