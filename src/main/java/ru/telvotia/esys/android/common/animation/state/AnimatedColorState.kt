/*
 * Animates a Color toward whatever Compose state read getValue maps to, and exposes the color of
 * the current frame as State. snapshotFlow watches the read, and each new value launches a
 * per-frame loop that samples a TargetBasedAnimation from the shown color to the target. Velocity
 * is kept between runs, so an interrupted animation passes its speed on to the next one.
 */
package ru.telvotia.esys.android.common.animation.state

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.getVelocityFromNanos
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.entity.holder.Holder

@Composable
fun <T> rememberAnimatedColorState(
    vararg keys: Any?,
    getValue: () -> T,
    map: (T) -> Color,
    getAnimationSpec: (T) -> AnimationSpec<Color> = { tween() },
    onAnimationEnd: suspend (T) -> Unit = {},
): State<Color> {
    val animatedValue = remember { mutableStateOf(map(getValue())) }
    val velocity = remember { Holder(Color.Unspecified) }
    // Changing any key restarts the whole effect, while the remembered state and holder stay the
    // same objects across recompositions.
    LaunchedEffect(*keys, animatedValue, velocity) {
        var job: Job = AppDefaults.canceledJob
        // Each new observed value cancels the running animation and starts a new one.
        snapshotFlow { getValue() }.collect {
            job.cancel()
            job = launch {
                val targetValue = map(it)
                val currentValue = animatedValue.value
                // When the target equals the shown color, no animation runs and onAnimationEnd is
                // not called.
                if (currentValue == targetValue) return@launch
                val animation = TargetBasedAnimation(
                    getAnimationSpec(it),
                    Color.VectorConverter(targetValue.colorSpace),
                    currentValue,
                    targetValue,
                    velocity.value,
                )
                // The start time comes from one frame and play time from the next, so the first
                // sample is already one frame in.
                val startTime = withFrameNanos { it }
                var playTime = withFrameNanos { it }
                while (true) {
                    val animatedValue0 = animation.getValueFromNanos(playTime - startTime)
                    // Stored velocity seeds the next animation if this one is cancelled midway.
                    velocity.value = animation.getVelocityFromNanos(playTime - startTime)
                    animatedValue.value = animatedValue0
                    // The loop stops only when the sample equals the target exactly, which is the
                    // value the animation settles on after its duration.
                    if (animatedValue0 == targetValue) break
                    playTime = withFrameNanos { it }
                }
                onAnimationEnd(it)
            }
        }
    }
    return animatedValue
}
