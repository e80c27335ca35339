/*
 * Drives the press animation for scalingClickable. A remembered provider holds an interaction
 * source and a progress state, and an effect collects interactions from that source. Each
 * interaction cancels the running animation and may report a click on a quick release. It then
 * starts a spring toward 1 on press or 0 otherwise.
 */
package ru.telvotia.esys.android.common.animation.click

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableFloatStateOf
import kotlin.time.Duration.Companion.milliseconds
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppConstants
import ru.telvotia.esys.android.common.app.AppDefaults

class ScalingClickableProvider(
    val interactionSource: MutableInteractionSource = MutableInteractionSource(),
) {
    companion object {
        /**
         * The frame loop stops after the first frame past this time.
         */
        val scalingAnimDuration = 250.milliseconds
        /**
         * Pause after each interaction before the next one is collected.
         */
        val scalingAnimDebounce = 50.milliseconds
    }

    val animation = mutableFloatStateOf(0f)
}

@Composable
fun rememberScalingClickableProvider(
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    delegate: ClickableDelegate
): ScalingClickableProvider {
    // Remembered without keys, so the interaction source from the first composition stays in use.
    val scaling = remember { ScalingClickableProvider(interactionSource) }

    // Restarts whenever delegate changes, dropping the old collector, so clicks go to the current
    // delegate.
    LaunchedEffect(scaling, delegate) {
        val mainImmediate = Dispatchers.Main.immediate
        var scaleInJob = AppDefaults.canceledJob
        var pressedStamp = 0L
        launch(mainImmediate) {
            scaling.interactionSource.interactions.collect {
                // Stops the previous animation so only one job writes the progress value.
                scaleInJob.cancel()
                val pressed = it is PressInteraction.Press
                val now = System.currentTimeMillis()
                if (pressed) pressedStamp = now
                else if (it is PressInteraction.Release) {
                    // A release shortly after the press counts as a click
                    if ((now - pressedStamp) < AppConstants.CLICK_AWAIT.inWholeMilliseconds) {
                        // Example: a press at 1000 ms and a release at 1200 ms give 200 ms, which
                        // counts as a click if CLICK_AWAIT exceeds 200 ms.
                        delegate.onClick()
                        delay(AppConstants.UI_DELAY_TECH)
                    }
                }
                // Launched in the effect scope rather than the collector's, so it runs while the
                // collector waits and the next interaction can cancel it.
                scaleInJob = this@LaunchedEffect.launch(mainImmediate) {
                    val from = scaling.animation.floatValue
                    // Release and Cancel both animate back to rest.
                    val to = if (pressed) 1f else 0f
                    val animation =
                        TargetBasedAnimation(
                            spring(),
                            Float.VectorConverter,
                            initialValue = from,
                            targetValue = to
                        )
                    val startNanos = withFrameNanos { it }
                    var playTimeNanos = 0L
                    // Drive the value frame by frame until the scaling duration has passed
                    while (playTimeNanos <= ScalingClickableProvider.scalingAnimDuration.inWholeNanoseconds) {
                        playTimeNanos = withFrameNanos { it } - startNanos
                        scaling.animation.floatValue = animation.getValueFromNanos(playTimeNanos)
                    }
                }
                delay(ScalingClickableProvider.scalingAnimDebounce)
            }
        }

    }

    return scaling;
}
