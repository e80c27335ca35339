package ru.telvotia.esys.android.common.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import ru.telvotia.esys.android.common.animation.state.rememberAnimatedFloatState as rememberAnimatedState

/**
 * Animates between two values as the condition flips; fades out (0f) while it holds by default.
 */
@Composable
fun rememberAnimatedFloatState(
    vararg keys: Any?,
    valueIfTrue: Float = 0f,
    valueIfFalse: Float = 1f,
    condition: () -> Boolean,
): FloatState = rememberAnimatedState(*keys, getValue = condition, map = { if (it) valueIfTrue else valueIfFalse }) as FloatState
