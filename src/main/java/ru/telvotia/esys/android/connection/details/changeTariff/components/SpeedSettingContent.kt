/*
 * Renders a speed-selection section: an illustration picked from the selected speed, a heading
 * with a description, and a horizontal slider whose handle snaps to one anchor per entry in the
 * speeds list. The slider measures its inner track, subtracts the handle width and spaces the
 * anchors evenly over what is left. Drags, flings and taps all end on an anchor index, and each
 * accepted index is passed to onChangeSpeed. A row of labels under the track is shifted so that
 * each label sits under its anchor. Speeds are divided by 1000 both for the labels and for
 * choosing the illustration.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components

import android.util.Log
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.container.StatefulAnimatedContent
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffState

/**
 * The slider's position lives in an AnchoredDraggableState, rebuilt whenever the measured track
 * size changes. selectedIndex only seeds the initial value of each rebuilt state, so a new
 * selectedIndex alone does not move the handle until the size changes again.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InternetSpeedPicker(
    speeds: List<Long>,
    selectedIndex: Int,
    onChangeSpeed: (Int) -> Unit
) {
    // Usable track size in dp, which is the measured width minus the handle. It stays zero until
    // the first measure, so until then every anchor sits at 0.
    var size by remember {
        mutableStateOf(DpSize.Zero)
    }

    val coroutineScope = rememberCoroutineScope()
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    val density = LocalDensity.current

    val anchoredDraggableState = remember(size) {
        AnchoredDraggableState(
            initialValue = selectedIndex,
            anchors = DraggableAnchors {
                // Anchor for each index is index / lastIndex of the usable width, converted from
                // dp to px by the density factor. With 3 speeds, a 300dp width and density 2, the
                // anchors fall at 0, 300 and 600 px.
                List(speeds.size) { index ->
                    index at index.toFloat() / speeds.lastIndex * (density.density * size.width.value)
                }
            },
            positionalThreshold = { distance -> distance.half },
            velocityThreshold = { with(density) { 100.dp.toPx() } },
            snapAnimationSpec = tween(),
            decayAnimationSpec = decayAnimationSpec,
            confirmValueChange = { index ->
                onChangeSpeed(index)
                true
            },
        )
    }

    val colors = AppColors;
    val shapes = AppShapes;
    val typo = AppTypography;
    val dimens = AppDimens;
    val modifiers = AppModifiers;
    Column() {
        Box(
            modifier = modifiers.maxWidth
                .then(modifiers.paddingTop8dp)
                .statefulBackground(colors.background, shapes.rounded50percent)
                .border(1.dp, colors.outline(), shapes.rounded50percent)
                .then(modifiers.paddingAll6dp),
        ) {
            Box(
                modifier = modifiers.maxWidth
                    .onSizeChanged(onSizeChanged = { state ->
                        // the 20dp handle must stay inside the track
                        size = with(density) {
                            // Only the width feeds the anchors and label positions; the height is
                            // kept just so the DpSize is complete.
                            DpSize(state.width.toDp() - 20.dp, state.height.toDp())
                        }
                    }
                    )
                    .statefulBackground(colors.primaryContainer, shapes.rounded50percent)
                    .pointerInput(anchoredDraggableState) {
                        detectTapGestures(
                            onTap = { offset ->
                                coroutineScope.launch {
                                    // The tap x in px is divided by the usable width in px to get
                                    // a fraction, then scaled by the number of gaps and rounded to
                                    // the nearest index. For a 450px tap, a 300dp width, density 2
                                    // and 3 speeds: 450/300/2 = 0.75, times 2 gives 1.5, which
                                    // rounds to index 2.
                                    anchoredDraggableState.animateTo(
                                        (offset.x / size.width.value / density.density * (speeds.size - 1)).roundToInt()
                                    )
                                }
                            }
                        )
                    }
            ) {
                Box(
                    modifier = Modifier
                        .offset {
                            // The handle falls back to x = 0 while the state reports NaN, which
                            // happens before any anchors have been applied.
                            val offset = anchoredDraggableState.offset
                            IntOffset(if (offset.isNaN()) 0 else offset.roundToInt(), 0)
                        }
                        .anchoredDraggable(
                            state = anchoredDraggableState,
                            orientation = Orientation.Horizontal,
                        )
                        .size(dimens.d20dp)
                        .statefulBackground(colors.primary, shapes.rounded50percent)
                )
            }
        }
        Box(
            modifier = modifiers.maxWidth
                .then(modifiers.paddingHorizontal16dp)
                .then(modifiers.paddingTop4dp),
        )
        {
            // Every label starts at the Box's left edge and is then moved by its own labelOffset
            // once its width is known. The offset is remembered per loop position.
            speeds.forEachIndexed { index, speed ->
                var labelOffset by remember {
                    mutableStateOf(0.dp)
                }
                Column(
                    modifier = Modifier
                        .offset(x = labelOffset)
                        .onSizeChanged { labelSize ->
                            // center the label under its anchor
                            labelOffset = with(density) {
                                // Anchor position minus half the label width. For index 1 of 3
                                // with a 300dp usable width and a 40dp label: 1/2 * 300 - 20 =
                                // 130dp. coerceAtLeast(1) keeps a single-speed list from dividing
                                // by zero here.
                                val sliderWidthPx = size.width.toPx()
                                (index.toFloat() / speeds.lastIndex.coerceAtLeast(1) * sliderWidthPx - labelSize.width.toDp().toPx() / 2).toDp()
                            }
                        },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    StatefulText(
                        text = { formatSpeedMbps(speed) },
                        style = typo.bold16,
                        color = colors.onSurface,
                    )
                    BasicText(
                        text = getString(R.string.mb_sec),
                        style = typo.regular11,
                        color = colors.onSurface,
                    )
                }
            }
        }
    }
}

/**
 * Stacks the illustration, the title and description, and the picker, all fed from the same
 * ChangeTariffState. Speed changes go out only through onChangeSpeed.
 */
@Composable
fun SpeedSettingContent(
    state: ChangeTariffState,
    modifier: Modifier,
    onChangeSpeed: (Int) -> Unit,
) {

    val modifiers = AppModifiers

    Column(modifier = modifier.then(modifiers.paddingHorizontal16dp)) {

        // The image resource is read through a lambda, so a new selected speed in the state
        // switches the illustration using the app's default content transform.
        StatefulAnimatedContent(
            { speedImageRes(state) },
            modifiers.maxWidth.then(modifiers.paddingTop16dp),
            { AppDefaults.animatedContentTransform },
        ) { imageRes ->
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
            )
        }

        Column(modifier = modifiers.maxWidth.then(modifiers.paddingTop12dp)) {
            BasicText(
                text = getString(R.string.speed_setting),
                style = AppTypography.bold16,
                color = AppColors.onSurface,
            )
            BasicText(
                text = getString(R.string.select_speed_desc),
                style = AppTypography.regular12,
                color = AppColors.outline,
            )
        }

        InternetSpeedPicker(
            speeds = state.speeds,
            selectedIndex = state.selectedSpeedIndex,
            onChangeSpeed = onChangeSpeed
        )
    }
}

/**
 * Maps the selected speed, divided by 1000, to one of four drawables. The bounds are inclusive,
 * and an index outside the list counts as 0, which gives the first image. For example, 300000
 * becomes 300, which is over 250 and at most 500, so img_three_device is returned.
 */
private fun speedImageRes(state: ChangeTariffState): Int {
    val idx = state.selectedSpeedIndex
    val mbps = (state.speeds.getOrNull(idx) ?: 0L) / 1000

    // Logs the computed value on every call, that is, each time the image lambda is evaluated.
    Log.i(
        "SpeeedBanner",
        mbps.toString(),
    )

    return when {
        mbps <= 100L -> R.drawable.img_one_device
        mbps <= 250L -> R.drawable.img_two_device
        mbps <= 500L -> R.drawable.img_three_device
        else -> R.drawable.img_three_and_over_device
    }
}

/**
 * Used as the positional threshold, so the snap point lies halfway between anchors.
 */
private val Float.half get() = this / 2

/**
 * Integer division truncates, so 1500 shows as "1" and anything below 1000 shows as "0".
 */
fun formatSpeedMbps(speed: Long): String {
    val mb_speed = speed / 1000;
    return mb_speed.toString()
}
