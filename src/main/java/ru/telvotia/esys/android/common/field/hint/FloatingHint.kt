/*
 * Draws a single-line hint text that animates between its two resting states whenever the
 * delegate's hintActive flag changes. A remembered state holds the current offset and scale. An
 * effect watches the flag through a snapshot flow and, on each change, runs a frame-by-frame
 * spring animation that writes new values into that state. The graphics layer reads the state to
 * shift and scale the text, and the layout step reads the scale to widen the measured text.
 */
package ru.telvotia.esys.android.common.field.hint

import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.utils.toDp
import ru.telvotia.esys.android.common.utils.toPx
import kotlin.math.roundToInt

@Composable
internal fun FloatHint(
    delegate: FloatHintDelegate,
    hint: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTypography.regular16,
    topPadding: Dp = textStyle.fontSize.toDp() * 0.5f,
    maxTranslationY: Float = -textStyle.fontSize.toPx() * 0.7f,
) {

    // Seeded once, with no keys; a later change to maxTranslationY reaches it only through the
    // effect, which restarts and animates toward the new target.
    val animationState = remember { mutableStateOf(
        FloatHintAnimationState.of(
            delegate.hintActive, maxTranslationY
        )
    ) }

    LaunchedEffect(delegate, maxTranslationY, animationState) {
        // Each new flag value cancels this job before launching the next, so the next animation
        // starts from whatever mid-flight values the state holds.
        var currentJob: Job = AppDefaults.canceledJob

        snapshotFlow { delegate.hintActive }.collect { value ->
            currentJob.cancel()

            currentJob = launch {

                val target = FloatHintAnimationState.of(
                    value, maxTranslationY
                )
                // The flow emits the current flag first, which usually matches the seeded state,
                // so nothing animates on entry.
                if (target == animationState.value) return@launch

                val animSpec = spring<Float>()

                val translationAnim = TargetBasedAnimation(
                    animSpec,
                    Float.VectorConverter,

                    animationState.value.translationY,
                    target.translationY,
                )

                val scaleAnim = TargetBasedAnimation(
                    animSpec,
                    Float.VectorConverter,

                    animationState.value.scale,
                    target.scale,
                )

                // Uses the frame clock to animate values,
                // and suspends until the animation is complete.

                val startTime = withFrameNanos { it }
                // Both animations are sampled at the same elapsed time, and the loop ends once the
                // written state equals the target in both fields.
                do {
                    val playTime = withFrameNanos { it } - startTime

                    animationState.value = FloatHintAnimationState(
                        translationAnim.getValueFromNanos(playTime),
                        scaleAnim.getValueFromNanos(playTime),
                    )

                } while (animationState.value != target)
            }
        }
    }

    BasicText(
        hint,
        modifier
            .padding(top = topPadding)

            .graphicsLayer {
                // Reading the state inside this block updates only the drawn layer on each frame,
                // without recomposing the text.
                translationY = animationState.value.translationY

                scaleX = animationState.value.scale
                scaleY = animationState.value.scale
            }

            .layout { measurable, constraints ->

                // Widen the text by the inverse scale so the scaled-down hint
                // still spans the available width.
                val newMax = (constraints.maxWidth / animationState.value.scale).roundToInt()
                // For a 400 px slot at scale 0.8, the text is measured at exactly 500 px, so the
                // shrunk drawing spans about 400 px.
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = newMax,
                        maxWidth = newMax,
                    )
                )
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            },

        style = textStyle,
        overflow = TextOverflow.Clip,
        maxLines = 1,
        color = AppColors.outline,
    )
}
