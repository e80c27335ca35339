/*
 * Draws an animated toggle switch bound to an AppSwitchDelegate. Tapping flips delegate.checked. A
 * snapshot flow inside a launched effect sees the change and springs five values from the current
 * AppSwitchAnimationState toward the state for the new checked value: border width, thumb
 * position, thumb size, primary color and secondary color. Each frame writes an intermediate state
 * into one shared mutable state, which both the border modifier and the private Canvas content
 * read. A new change cancels the running animation and starts from wherever that animation
 * stopped.
 */
package ru.telvotia.esys.android.core.content.toggable.appSwitch

import android.annotation.SuppressLint
import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.composed
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.ResourcesState
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens

@SuppressLint("UnnecessaryComposedModifier")
@Composable
fun AppSwitch(
    delegate: AppSwitchDelegate,
    modifier: Modifier = Modifier
) {
    val resourcesState = ResourcesState.instance
    // Keyed on the resource state id, so a change of that id rebuilds the state and jumps straight
    // to the resting state for the current checked value, with no animation.
    val animationState = remember(resourcesState.value.id) {
        mutableStateOf(AppSwitchAnimationState.of(delegate.checked))
    }

    // The collector restarts only when the delegate or the remembered state object changes.
    // snapshotFlow turns reads of delegate.checked into a flow, and distinctUntilChanged drops
    // repeated values.
    LaunchedEffect(delegate, animationState) {
        // Starting from an already canceled job lets the first collected value call cancel without
        // a null check.
        var job: Job = AppDefaults.canceledJob
        snapshotFlow { delegate.checked }
            .distinctUntilChanged()
            .collect { value ->
                job.cancel()
                // The animation runs in a child coroutine so the collector keeps listening while
                // it plays. Canceling the previous job first means only one animation writes the
                // state at a time.
                job = launch {
                    // Read at launch, so an interrupted animation continues from its last drawn
                    // frame rather than from a resting state.
                    val currentState = animationState.value

                    val targetState = AppSwitchAnimationState.of(value)

                    // Nothing to animate, for example right after the state was rebuilt for the
                    // same checked value.
                    if (targetState == currentState) {
                        return@launch
                    }

                    val fromBorder = currentState.border
                    val toBorder = targetState.border

                    val fromSwitchPosition = currentState.position
                    val toSwitchPosition = targetState.position

                    val fromSwitchSize = currentState.switchSize
                    val toSwitchSize = targetState.switchSize

                    val fromPrimaryColor = currentState.primaryColor
                    val toPrimaryColor = targetState.primaryColor

                    val fromSecondaryColor = currentState.secondaryColor
                    val toSecondaryColor = targetState.secondaryColor

                    val borderAnimation = TargetBasedAnimation(
                        spring(),
                        Dp.VectorConverter,
                        fromBorder,
                        toBorder
                    )
                    val positionAnimation = TargetBasedAnimation(
                        spring(),
                        Dp.VectorConverter,
                        fromSwitchPosition,
                        toSwitchPosition
                    )
                    val switchSizeAnimation = TargetBasedAnimation(
                        spring(),
                        Dp.VectorConverter,
                        fromSwitchSize,
                        toSwitchSize
                    )
                    val primaryColorAnimation = TargetBasedAnimation(
                        spring(),
                        Color.VectorConverter(toPrimaryColor.colorSpace),
                        fromPrimaryColor,
                        toPrimaryColor
                    )
                    val secondaryColorAnimation = TargetBasedAnimation(
                        spring(),
                        Color.VectorConverter(toSecondaryColor.colorSpace),
                        fromSecondaryColor,
                        toSecondaryColor
                    )

                    // Step all animations frame by frame until the target state is reached
                    val startTime = withFrameNanos { it }
                    // Each withFrameNanos call suspends until the next frame, and playTime counts
                    // nanoseconds since the first awaited frame. Once its duration has elapsed, a
                    // TargetBasedAnimation returns its target value. The loop exits only when the
                    // built frame state compares equal to targetState.
                    while (true) {
                        val playTime = withFrameNanos { it } - startTime
                        val frameState = AppSwitchAnimationState(
                            borderAnimation.getValueFromNanos(playTime),
                            positionAnimation.getValueFromNanos(playTime),
                            switchSizeAnimation.getValueFromNanos(playTime),
                            primaryColorAnimation.getValueFromNanos(playTime),
                            secondaryColorAnimation.getValueFromNanos(playTime)
                        )
                        // This write invalidates both readers: the composed border modifier and
                        // the Canvas draw block.
                        animationState.value = frameState
                        if (frameState == targetState) {
                            return@launch
                        }
                    }
                }
            }
    }

    AppSwitchContent(
        animationState = animationState,
        modifier = modifier
            .size(AppDimens.d52dp, AppDimens.d32dp)
            .clip(CircleShape)
            .composed {
                // Reading the state inside composed makes the border follow each animation frame.
                // A width of zero or less skips the border modifier entirely.
                val animationValue = animationState.value

                if (animationValue.border.value > 0f) {
                    this.border(
                        width = animationValue.border,
                        color = animationValue.primaryColor,
                        shape = CircleShape
                    )
                } else {
                    this
                }
            }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // This only flips the delegate; the snapshot flow above starts the animation. No
                // ripple is shown because indication is null.
                delegate.checked = !delegate.checked
            }
    )
}

@SuppressLint("UnnecessaryComposedModifier")
@Composable
private fun AppSwitchContent(
    animationState: State<AppSwitchAnimationState>,
    modifier: Modifier = Modifier
) {
    // The state is read inside onDraw, so each frame update redraws the canvas. The rectangle
    // fills the whole area and is clipped by the caller's circle shape. The thumb is a circle
    // whose radius is switchSize, centered horizontally at position and vertically at a fixed
    // offset.
    Canvas(
        modifier = modifier,
        onDraw = {
            val animationValue = animationState.value

            this.drawRect(
                color = animationValue.secondaryColor,
                size = this.size,
            )

            this.drawCircle(
                color = animationValue.primaryColor,
                radius = animationValue.switchSize.toPx(),
                center = Offset(
                    x = animationValue.position.toPx(),
                    y = AppDimens.d16dp.toPx()
                )
            )
        }
    )
}
