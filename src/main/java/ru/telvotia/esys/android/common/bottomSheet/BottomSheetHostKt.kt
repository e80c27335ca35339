/*
 * Hosts bottom sheets in one composable: a full-screen scrim and a sheet container, both driven by
 * the manager read from LocalBottomSheetManager. Coroutine effects keyed on that manager watch its
 * state through snapshot flows. The movement effect springs currentHeight toward maxHeight or
 * zero. When the motion ends, it keeps the sheet as Showed, moves it to the hidden list, or
 * destroys it and shows the next queued sheet. The layout modifier writes the measured content
 * height into maxHeight and reports currentHeight as the container's height, so the sheet grows
 * upward as that value rises.
 */
@file:JvmName("BottomSheetHostKt")

package ru.telvotia.esys.android.common.bottomSheet

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.getVelocityFromNanos
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.backpress.BackPressedEffect
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetState.Dismissed
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetState.Dismissing
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetState.Hiding
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetState.Showed
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetState.Showing
import ru.telvotia.esys.android.common.container.StatefulAnimatedContent
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.id.LocalSaveableStateHolder
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.system.CommonSystemBarsController
import ru.telvotia.esys.android.common.system.LocalSystemLayerOrder
import ru.telvotia.esys.android.common.system.SystemBarsMode
import ru.telvotia.esys.android.common.system.SystemLayerOrder
import ru.telvotia.esys.android.common.system.SystemUiControllerEffect
import ru.telvotia.esys.android.common.utils.toPx

/**
 * Created once at file level, so every host shares this one controller object; it is applied
 * through SystemUiControllerEffect only while the scrim is composed.
 */
private val systemBarsController = CommonSystemBarsController(SystemBarsMode.Light, SystemBarsMode.System)

@SuppressLint("UnnecessaryComposedModifier")
@Composable
public fun BottomSheetHost(
    onStateChanged: (BottomSheetState) -> Unit
) {
    val manager = LocalBottomSheetManager.current
    // Screen height in pixels; the drawBehind on the sheet uses it as the depth of the background
    // painted below the sheet's bottom edge.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp.toPx()
    val saveableStateHolder = LocalSaveableStateHolder.current

    // A shown sheet whose height differs from its measured height is animated again
    LaunchedEffect(manager) {
        // Placeholder so the first job.cancel() in collect needs no null check; each later
        // emission cancels the job launched for the previous one.
        var job: Job = AppDefaults.canceledJob
        snapshotFlow {
            // True only for a settled sheet whose height differs from the measured one, for
            // example Showed at currentHeight 300 while maxHeight is 500.
            manager.state.value is Showed && manager.currentHeight != manager.maxHeight
        }.distinctUntilChanged().collect {
            job.cancel()

            if (it) {
                job = launch {
                    // Re-entering Showing with the same sheet makes the movement effect spring
                    // currentHeight to maxHeight. Afterwards it sets Showed again, and this flow
                    // turns false.
                    manager.state.value = Showing(manager.state.value.extractBottomSheet())
                }
            }
        }
    }

    LaunchedEffect(manager) {
        var job: Job = AppDefaults.canceledJob
        snapshotFlow {
            manager.state.value
        }.distinctUntilChanged().collect {
            job.cancel()
            // Each distinct state is reported in its own coroutine, and a newer state cancels the
            // callback for the previous state if it is still suspended.
            job = launch {
                onStateChanged.invoke(it)
            }
        }
    }

    LaunchedEffect(manager) {
        // A removed id that is still in idSet dismisses its sheet; ids already absent from idSet
        // are ignored here.
        manager.idRegistry.removedIndexes.collect {
            if (it in manager.idSet) manager.dismissBottomSheet(it)
        }
    }

    // Animates the sheet height while the state is moving
    LaunchedEffect(manager) {
        var job: Job = AppDefaults.canceledJob
        snapshotFlow {
            val state = manager.state.value
            // Settled states map to null, so this flow emits when motion starts, stops or switches
            // to a different moving state.
            if (!state.isMoving()) null else state
        }.distinctUntilChanged().collect { movingState ->
            job.cancel()

            if (movingState != null) {
                job = launch {
                    val state = movingState
                    // A Showing state opens to the measured maxHeight; every other moving state
                    // closes to zero.
                    val targetHeight = if (state.isShowing()) manager.maxHeight else 0f
                    var currentTarget = targetHeight
                    // Starts from the current height and the manager's stored velocity, so a
                    // released drag or an interrupted animation continues with its speed instead
                    // of starting from rest.
                    var animation = TargetBasedAnimation(
                        spring(stiffness = 400f),
                        Float.VectorConverter,
                        manager.currentHeight,
                        targetHeight,
                        manager.velocity,
                    )
                    // Play time is counted from this first frame.
                    var startTime = withFrameNanos { it }
                    // The loop ends only when currentHeight equals the target exactly, which
                    // relies on the animation returning its target value once its play time passes
                    // its duration. A cancelled job leaves currentHeight and velocity at their
                    // last values, and the next animation starts from them.
                    while (manager.currentHeight != currentTarget) {
                        val frameTime = withFrameNanos { it }
                        if (state.isShowing()) {
                            // The measured height may change while the sheet is being shown
                            // This compares against the current target, so once maxHeight has
                            // moved, the animation is rebuilt once toward the new maxHeight from
                            // the current height and velocity.
                            if (currentTarget != manager.maxHeight) {
                                currentTarget = manager.maxHeight
                                animation = TargetBasedAnimation(
                                    spring(stiffness = 400f),
                                    Float.VectorConverter,
                                    manager.currentHeight,
                                    currentTarget,
                                    manager.velocity,
                                )
                                // Restarting the play time keeps the rebuilt animation from
                                // skipping ahead by the time already spent on the old one.
                                startTime = frameTime
                            }
                        }
                        val playTime = frameTime - startTime
                        // Both values are written every frame: the layout reads currentHeight as
                        // the sheet's height, and velocity seeds the next animation or rebuild.
                        manager.currentHeight = animation.getValueFromNanos(playTime)
                        manager.velocity = animation.getVelocityFromNanos(playTime)
                    }
                    if (state.isShowing()) {
                        Log.e("MyAnimation", "Animation ended")
                    }

                    // Queued sheets whose ids have left idSet are dropped and their indexes
                    // released before a next sheet is chosen, so a stale sheet is never promoted.
                    val bottomSheets = manager.bottomSheets.filter { it.id !in manager.idSet }
                    bottomSheets.forEach { manager.idRegistry.removeIndex(it.id) }
                    manager.bottomSheets.removeAll(bottomSheets)
                    // The finished sheet is also taken out of the queue, whichever branch below
                    // handles it.
                    manager.bottomSheets.remove(state.extractBottomSheet())
                    Log.e("MyAnimation", "Bottom sheet amount " + manager.bottomSheets.size)

                    // Hidden sheets whose ids have left idSet are pruned the same way.
                    val hiddenBottomSheets = manager.hiddenBottomSheets.filter { it.id !in manager.idSet }
                    hiddenBottomSheets.forEach { manager.idRegistry.removeIndex(it.id) }
                    manager.hiddenBottomSheets.removeAll(hiddenBottomSheets)

                    // Only Dismissing and Hiding get their own branches; any other moving state
                    // ends as Showed with the same sheet.
                    when (state) {
                        is Dismissing -> {
                            // After destruction, the queue's first entry, if any, becomes the new
                            // Showing state, which starts a fresh movement in this effect; an
                            // empty queue ends in Dismissed.
                            manager.destroyBottomSheet(state.bottomSheet)
                            if (manager.bottomSheets.isNotEmpty()) {
                                manager.state.value = Showing(manager.bottomSheets.removeAt(0))
                            } else {
                                manager.state.value = Dismissed
                            }
                        }

                        is Hiding -> {
                            // A hidden sheet is kept in hiddenBottomSheets rather than destroyed,
                            // then the next queued sheet is chosen as after a dismissal.
                            manager.hiddenBottomSheets.add(state.bottomSheet)
                            if (manager.bottomSheets.isNotEmpty()) {
                                manager.state.value = Showing(manager.bottomSheets.removeAt(0))
                            } else {
                                manager.state.value = Dismissed
                            }
                        }

                        else -> manager.state.value = Showed(state.extractBottomSheet())
                    }
                }
            }
        }
    }

    // The scrim accepts taps only once its alpha is above 0.1, and derivedStateOf updates readers
    // only when that threshold is crossed.
    val clickable = remember { derivedStateOf { manager.scrimAlpha > 0.1f } }
    // Rebuilt only when the manager changes, so the connection survives recomposition.
    val nestedScroll = remember(manager) { BottomSheetNestedScrollConnection(manager) }

    // Everything composed inside sees BOTTOM_SHEET as its system layer order.
    CompositionLocalProvider(LocalSystemLayerOrder provides SystemLayerOrder.BOTTOM_SHEET) {
        Box(
            modifier = AppModifiers.maxSize,
            contentAlignment = Alignment.BottomCenter,
        ) {
            // The scrim fades with the Dismissed check, while the sheet container below appears
            // without a fade; its motion comes from currentHeight.
            StatefulAnimatedVisibility(
                { manager.state.value != Dismissed },
                fadeIn(),
                fadeOut(),
            ) {
                // Back handling and system bar styling are active only while the scrim is
                // composed.
                BackPressedEffect(manager)
                SystemUiControllerEffect(systemBarsController)
                // graphicsLayer lets the manager fade the scrim continuously through scrimAlpha,
                // and the inset padding leaves the navigation bar area uncovered.
                Box(
                    modifier = AppModifiers.maxSize
                        .windowInsetsPadding(WindowInsets.navigationBars)
                        .graphicsLayer { alpha = manager.scrimAlpha }
                        .background(AppColors.scrimColor())
                        .composed {
                            // When taps are off, the modifier is returned unchanged, so no click
                            // handler is attached; a tap calls onBackPressed on the manager.
                            if (clickable.value) {
                                this.clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    enabled = clickable.value,
                                    onClick = { manager.onBackPressed() },
                                )
                            } else {
                                this
                            }
                        },
                )
            }

            // The container stays composed for every state other than Dismissed, including while
            // its height animates down to zero.
            if (manager.state.value != Dismissed) {
                Box(
                    modifier = AppModifiers.maxWidth
                        .windowInsetsPadding(
                            WindowInsets.navigationBars
                                .union(WindowInsets.ime)
                                .union(WindowInsets.statusBars),
                        )
                        .nestedScroll(nestedScroll)
                        .composed {
                            // Drag deltas go to the manager's draggableState. Starting a drag
                            // replaces the state with the result of tryDrag, and releasing passes
                            // the fling velocity to settle.
                            draggable(
                                state = manager.draggableState,
                                orientation = Orientation.Vertical,
                                enabled = manager.draggable,
                                onDragStarted = {
                                    manager.state.value = manager.state.value.tryDrag()
                                },
                                onDragStopped = { velocity ->
                                    manager.settle(velocity)
                                },
                            )
                        }
                        .heightIn(max = 640.dp)
                        .then(AppModifiers.paddingTop16dp)
                        .layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints)
                            // maxHeight always takes the measured height. If the sheet is open and
                            // non-empty, currentHeight follows: open at 500 with content growing
                            // to 560, both become 560. Mid-animation at 200 with content 560, only
                            // maxHeight changes, and the animation retargets. With currentHeight
                            // at zero, only maxHeight is set.
                            val height = placeable.height
                            // A fully opened sheet follows changes of its content height
                            if (manager.maxHeight <= manager.currentHeight && manager.currentHeight != 0f) {
                                manager.maxHeight = height.toFloat()
                                manager.currentHeight = height.toFloat()
                            } else {
                                manager.maxHeight = height.toFloat()
                            }
                            // Reports currentHeight rather than the content height and places the
                            // content at the top. The part not yet revealed extends past the
                            // bottom edge, and the container grows as currentHeight rises.
                            layout(constraints.maxWidth, manager.currentHeight.toInt()) {
                                placeable.place(0, 0)
                            }
                        }
                        .drawBehind {
                            // Extends the background below the sheet's bottom edge
                            drawRect(
                                color = AppColors.background(),
                                topLeft = Offset(0f, size.height),
                                size = Size(size.width, screenHeight),
                            )
                        },
                ) {
                    // Switches content when currentBottomSheet changes; a null sheet renders
                    // nothing.
                    StatefulAnimatedContent(
                        { manager.currentBottomSheet.value },
                        Modifier
                            .statefulBackground(AppColors.surface, AppShapes.rounded28dpTop)
                            .padding(AppDimens.contentPaddingValues),
                    ) { bottomSheet -> bottomSheet?.CreateContent() }
                }
                // Fills the navigation bar inset below the sheet with the surface color, its
                // height being the current bottom inset converted from pixels to dp.
                Box(
                    modifier = AppModifiers.maxWidth
                        .composed {
                            val navigationBars = WindowInsets.navigationBars
                            val density = LocalDensity.current
                            height(with(density) { navigationBars.getBottom(density).toDp() })
                        }
                        .statefulBackground(AppColors.surface),
                )
            }
        }
    }
}
