package ru.telvotia.esys.android.core.smsCode.content

import androidx.compose.runtime.v3_2
import androidx.compose.ui.unit.Dp
import transition.Transition

/**
 * Groups the Int-keyed transition with its list of Dp offsets.
 */
internal class CodeTransitionState(
    val transition: Transition<Int>,
    val offset: List<v3_2<Dp>>
)
