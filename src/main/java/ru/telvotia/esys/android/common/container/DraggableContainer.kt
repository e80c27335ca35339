/*
 * A swipeable row whose content slides sideways over a row of action buttons laid out beneath it:
 * dragging right shows the start actions and dragging left shows the end actions. One Animatable
 * offset is shared by the drag handler, the isRevealed effect and the layout. The action row's
 * measured width bounds that offset and is the target when the row opens. Dragging moves the
 * offset directly, and on release it settles open or closed and reports through onExpanded or
 * onCollapsed.
 */
package ru.telvotia.esys.android.common.container

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun DraggableContainer(
    modifier: Modifier = Modifier,
    isRevealed: Boolean,
    actionsStart: (@Composable RowScope.() -> Unit)? = null,
    actionsEnd: @Composable RowScope.() -> Unit,
    enabled: Boolean = true,
    onExpanded: () -> Unit = {},
    onCollapsed: () -> Unit = {},
    animationSpec: AnimationSpec<Float> = tween(),
    content: @Composable () -> Unit,
) {
    // Measured width of the action row; it stays zero until the first measurement, so the drag
    // clamp is ±0 and nothing moves before then.
    var contextMenuWidth by remember { mutableFloatStateOf(0f) }
    val dragOffset = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    // Hides the actions while the content rests at zero and shows them as soon as it moves off
    // zero.
    val alpha by animateFloatAsState(
        targetValue = if (dragOffset.value == 0f) 0f else 1f,
        label = ""
    )

    // Width is a key too, so an open row re-targets once the actions are measured or resized; the
    // side is picked from the current sign of the offset.
    LaunchedEffect(isRevealed, contextMenuWidth) {
        if (!isRevealed) {
            dragOffset.animateTo(0f, animationSpec)
        } else {
            // At exactly 0 the else branch runs, so opening from rest with isRevealed true goes to
            // -width and shows the end actions.
            if (dragOffset.value > 0) {
                dragOffset.animateTo(contextMenuWidth, animationSpec)
            } else {
                dragOffset.animateTo(-contextMenuWidth , animationSpec)
            }
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        Row(
            modifier = Modifier
                .alpha(alpha)
                .onSizeChanged { size ->
                    contextMenuWidth = size.width.toFloat()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The actions shown follow the sign of the offset, and the row's measured width, which
            // becomes the next clamp, comes from whichever set is shown; at 0 the end actions are
            // used.
            if (dragOffset.value > 0) {
                actionsStart?.invoke(this)
            } else {
                actionsEnd.invoke(this)
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset {
                    // Rounded to whole pixels; the vertical offset is always 0.
                    IntOffset(dragOffset.value.roundToInt(), 0)
                }
                .pointerInput(contextMenuWidth, enabled) {
                    if (enabled) {
                        detectHorizontalDragGestures(
                            onHorizontalDrag = { _, dragAmount ->
                                scope.launch {
                                    // snapTo moves without animation so the content tracks the
                                    // finger; for example with width 120, value 100 and a drag of
                                    // 40, the result is clamped to 120.
                                    dragOffset.snapTo(
                                        (dragOffset.value + dragAmount).coerceIn(
                                            -contextMenuWidth,
                                            contextMenuWidth
                                        )
                                    )
                                }
                            },
                            // Settle on whichever side was dragged past half of the menu width, else close.
                            onDragEnd = {
                                if (dragOffset.value >= contextMenuWidth / 2) {
                                    // For example with width 120, a release at 60 or more opens to
                                    // 120, while a release at -59 falls through and closes.
                                    scope.launch {
                                        dragOffset.animateTo(contextMenuWidth)
                                        // The callback runs only after the settle animation
                                        // finishes, which uses the default spec rather than
                                        // animationSpec.
                                        onExpanded()
                                    }
                                } else if (dragOffset.value <= -contextMenuWidth / 2) {
                                    scope.launch {
                                        dragOffset.animateTo(-contextMenuWidth)
                                        onExpanded()
                                    }
                                } else {
                                    scope.launch {
                                        dragOffset.animateTo(0f)
                                        onCollapsed()
                                    }
                                }
                            }
                        )
                    }
                }
        ) {
            content()
        }
    }
}
