package ru.telvotia.esys.android.common.container

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Crossfade over a state lambda: [state] is read here, and each value keeps its own [content]
 * until the fade to the next one has finished.
 */
@Composable
fun <T> StatefulCrossfade(
    state: () -> T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    content: @Composable (T) -> Unit,
) = Crossfade(
    targetState = state(),
    modifier = modifier,
    animationSpec = animationSpec,
    label = "stateful_crossfade",
    content = content,
)
