/*
 * Shows an office in a bottom sheet whose visible height is animated by hand and can also be
 * dragged by the user. A nullable Boolean state drives it. Null means idle, with the height
 * following the measured content. True means spring to full height, and false means spring to zero
 * and then dismiss. Drag gestures, the title click and back presses only write that state. A
 * LaunchedEffect turns each non-null value into a run of animateSheet, which sets the state back
 * to null when it finishes. Height, maximum height and the latest velocity are shared by the
 * layout pass, the drag handler and the animation, so each one continues from where the others
 * stopped.
 */
package ru.telvotia.esys.android.office

import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.getVelocityFromNanos
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.office2.Office
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.backpress.BackPressedConsumer
import ru.telvotia.esys.android.common.backpress.BackPressedEffect
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTitle
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import ru.telvotia.esys.android.common.container.StatefulAnimatedContent
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.utils.AnimationUtils
import kotlin.math.max
import kotlin.math.min

@Composable
fun DrawOfficeBottomSheet(
    office: State<Office?>,
    onDismiss: ClickableDelegate,
    modifier: Modifier = Modifier
) {
    // Null means idle, true means opening and false means closing; writing null also cancels any
    // running animation through the collector below.
    val state = remember { mutableStateOf<Boolean?>(null) }
    // Height in pixels that the box reports to its parent; the content is still measured at full
    // size, but only this much height is laid out.
    val currentHeight = remember { mutableFloatStateOf(0f) }
    // Full measured content height, which is both the upper clamp for drags and the opening
    // target.
    val maxHeight = remember { mutableFloatStateOf(0f) }
    // While true, the layout pass stops overwriting currentHeight, so the finger alone controls
    // it.
    val isDragging = remember { mutableStateOf(false) }
    val velocityTracker = remember { VelocityTracker() }
    // Vertical velocity in pixels per second, positive when the sheet grows; it is passed from the
    // drag release into the spring and refreshed every frame, so a restarted animation keeps its
    // momentum.
    val velocity = remember { Holder<Float>(0f) }
    // Each new target state cancels the running animation and starts a new one
    LaunchedEffect(state, currentHeight, maxHeight, velocityTracker) {
        // Starts as an already-cancelled job, so the first cancel below does nothing.
        var job: Job = AppDefaults.canceledJob
        snapshotFlow {
            state.value
        }.distinctUntilChanged().collect { currentState ->
            job.cancel()
            // Null only cancels the job; it is written by animateSheet when it finishes and by a
            // drag start to hold the sheet under the finger.
            if (currentState != null) {
                job = launch {
                    animateSheet(
                        currentState,
                        currentHeight,
                        maxHeight,
                        velocity,
                        onDismiss,
                        state,
                    )
                }
            }
        }
    }
    // Back is intercepted only while an office is shown, and it starts the closing animation
    // instead of leaving at once.
    BackPressedEffect(remember(office, state) {
        object : BackPressedConsumer {
            override fun canBackPress(): Boolean {
                return office.value != null
            }

            override fun onBackPressed(): Boolean {
                return office.value?.let {
                    state.value = false
                    true
                } ?: false
            }
        }
    })
    Box(
        modifier = Modifier.statefulBackground(
            AppColors.surface2,
            AppShapes.rounded28dpTop
        ).layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            val height = placeable.height.toFloat()
            // While idle and not dragged, the sheet snaps to the content height, so changes in
            // content size take effect without animation.
            if (state.value == null && office.value != null && !isDragging.value) {
                currentHeight.floatValue = height
            }
            // The maximum drops to 0 only when idle with no office; during an animation or while
            // an office is shown, it follows the measured height.
            maxHeight.floatValue = if (state.value == null && office.value == null) 0f else height
            layout(constraints.maxWidth, currentHeight.floatValue.toInt()) {
                placeable.placeRelative(0, 0)
            }
        }.then(AppModifiers.contentPadding).then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        StatefulAnimatedContent({ office.value }) { currentOffice ->
            Column(modifier = Modifier.pointerInput(Unit) {
                dragSheet(
                    velocityTracker,
                    state,
                    isDragging,
                    velocity,
                    currentHeight,
                    maxHeight
                )
            }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                currentOffice?.let {
                    BottomSheetTop()
                    BottomSheetTitle(
                        stringResource(R.string.office_orion),
                        null,
                        remember(state) { SheetClickableDelegate(state) }
                    )
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        OfficeBottomSheetContent(currentOffice)
                    }
                }
            }
        }
    }
}

/**
 * Springs currentHeight from its present value to maxHeight when opening, or to 0 when closing,
 * one step per frame. The loop ends once the spring returns its target. A finished close then
 * calls onDismiss and zeroes maxHeight, and in every case the state returns to null. If the run is
 * cancelled at a frame wait, height and velocity stay where they were, so the next run starts from
 * there.
 */
private suspend fun animateSheet(
    currentState: Boolean,
    currentHeight: MutableFloatState,
    maxHeight: MutableFloatState,
    velocity: Holder<Float>,
    onDismiss: ClickableDelegate,
    state: MutableState<Boolean?>,
) {
    val finalH = if (state.value == true) maxHeight.floatValue else 0f
    val anim = TargetBasedAnimation(
        spring(stiffness = 400f),
        Float.VectorConverter,
        currentHeight.floatValue,
        finalH,
        velocity.value
    )
    // Play time counts from the first frame rather than from launch, so any delay before that
    // frame does not skip part of the spring.
    val startTime = withFrameNanos { it }
    while (currentHeight.floatValue != finalH) {
        val playTime = withFrameNanos { it } - startTime
        // Clamped at 0 so a closing spring that undershoots never gives a negative height; the
        // clamped 0 also equals the closing target, which ends the loop.
        currentHeight.floatValue = max(anim.getValueFromNanos(playTime), 0f)
        velocity.value = anim.getVelocityFromNanos(playTime)
    }
    if (!currentState) {
        onDismiss.onClick()
        maxHeight.floatValue = 0f
    }
    state.value = null
}

/**
 * Dragging up (negative y) grows the sheet and dragging down shrinks it, within 0 to maxHeight.
 * Example: with height 300 and maximum 400, a dragAmount.y of -50 gives 350, while -200 stops at
 * 400.
 */
private suspend fun PointerInputScope.dragSheet(
    velocityTracker: VelocityTracker,
    state: MutableState<Boolean?>,
    isDragging: MutableState<Boolean>,
    velocity: Holder<Float>,
    currentHeight: MutableFloatState,
    maxHeight: MutableFloatState
) {
    // Starting a drag writes null to stop any running animation; a cancelled drag writes true, so
    // the sheet springs back to full height.
    detectDragGestures(
        onDragStart = {
            velocityTracker.resetTracking()
            state.value = null
            isDragging.value = true
        },
        onDragEnd = {
            onDragFinished(velocity, velocityTracker, state, currentHeight, maxHeight, isDragging)
        },
        onDragCancel = {
            state.value = true
            isDragging.value = false
        },
        onDrag = { change, dragAmount ->
            change.consume()
            velocityTracker.addPointerInputChange(change)
            currentHeight.floatValue =
                max(min(currentHeight.floatValue - dragAmount.y, maxHeight.floatValue), 0f)
        }
    )
}

/**
 * After release, the value that AnimationUtils.calculateResultFloat derives from the current
 * height and velocity is compared with half of maxHeight. At or above half, the sheet opens; below
 * half, it closes. Example: with maxHeight 400 and a result of 150, 150 < 200, so the state
 * becomes false and the sheet closes.
 */
private fun onDragFinished(
    velocity: Holder<Float>,
    velocityTracker: VelocityTracker,
    state: MutableState<Boolean?>,
    currentHeight: MutableFloatState,
    maxHeight: MutableFloatState,
    isDragging: MutableState<Boolean>,
) {
    // The y velocity is negated so that an upward fling, which grows the sheet, counts as
    // positive; Float.MAX_VALUE leaves the tracked velocity unclamped.
    velocity.value = -velocityTracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE)).y
    velocityTracker.resetTracking()
    state.value = !(AnimationUtils.calculateResultFloat(
        currentHeight.floatValue,
        velocity.value
    ) < (maxHeight.floatValue / 2))
    isDragging.value = false
}
