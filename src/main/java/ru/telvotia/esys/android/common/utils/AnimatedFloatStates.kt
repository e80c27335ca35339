package ru.telvotia.esys.android.common.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState

/** Animates between two values as the observed condition turns true or false (the state the animation writes). */
@Composable
fun rememberAnimatedFloatState(
    vararg keys: Any?,
    valueIfTrue: Float = 1f,
    valueIfFalse: Float = 0f,
    getValue: () -> Boolean,
): FloatState = ru.telvotia.esys.android.common.animation.state.rememberAnimatedFloatState(
    *keys, getValue = getValue, map = { if (it) valueIfTrue else valueIfFalse },
) as FloatState
