package ru.telvotia.esys.android.common.animation.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

/**
 * Updates [animationState] on every frame with the value that [animation] gives for the
 * nanoseconds passed since the first frame, until that value equals [targetValue].
 */
suspend inline fun <T> animate(
    animationState: MutableState<T>,
    targetValue: T,
    animation: (deltaTime: Long) -> T
) {
    // The first frame only fixes the start time. The loop ends only when animation returns exactly
    // targetValue.
    val startTime = withFrameNanos { it }
    do {
        val value = animation(withFrameNanos { it } - startTime)
        animationState.value = value
    } while (value != targetValue)

}
