/*
 * Describes one nested scrollable area inside a cross-scroll container and offers three ways to
 * remember one. Each variant keeps position and visibility in remembered mutable state, so writes
 * are observed by readers and persist across recompositions. The returned object forwards its
 * reads and writes to that state. The variants differ only in how the scroll state and paddings
 * are supplied: either as lambdas called on each read, or as dp values turned into whole pixels.
 */
package ru.telvotia.esys.android.common.crossScroll

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.utils.toPx

/**
 * When scrolling forward, the connection picks the first visible delegate at or past the outer
 * scroll value; when scrolling backward, it picks the last visible delegate at or before it. It
 * then brings the outer container exactly to that position before passing the drag to the
 * delegate's own scroll state.
 */
interface CrossScrollDelegate {
    val topPadding: Int
    val bottomPadding: Int
    /**
     * The outer scroll offset at which this area begins. It is compared directly with the outer
     * scroll value, so it uses the same pixel units.
     */
    var position: Int
    var visible: Boolean
    val scrollableState: ScrollableState
}

@Composable
fun rememberCrossScrollDelegate(
    vararg keys: Any?,
    getScrollableState: () -> ScrollableState,
    getTopPadding: () -> Int,
    getBottomPadding: () -> Int,
): CrossScrollDelegate {
    val visible = remember {
        mutableStateOf(false)
    }
    val position = remember {
        mutableIntStateOf(0)
    }
    return remember(*keys, visible, position) {
        object : CrossScrollDelegate {

            /**
             * Padding lambdas run on every read, so their values can change without rebuilding the
             * object.
             */
            override val topPadding: Int
                get() = getTopPadding()

            override val bottomPadding: Int
                get() = getBottomPadding()

            override var position: Int
                get() = position.intValue
                set(value) {
                    position.intValue = value
                }

            override val scrollableState: ScrollableState
                get() = getScrollableState()

            override var visible: Boolean
                get() = visible.value
                set(value) {
                    visible.value = value
                }
        }
    }
}

@Composable
fun rememberCrossScrollDelegate(
    vararg keys: Any?,
    getScrollableState: () -> ScrollableState,
    topPadding: Dp = AppDimens.d28dp,
    bottomPadding: Dp = AppDimens.d28dp,
): CrossScrollDelegate {
    // Converted with the toPx helper and rounded to whole pixels. The rounded ints are also
    // remember keys, so a changed result rebuilds the object.
    val topPaddingPx = topPadding.toPx().roundToInt()
    val bottomPaddingPx = bottomPadding.toPx().roundToInt()
    val visible = remember {
        mutableStateOf(false)
    }
    val position = remember {
        mutableIntStateOf(0)
    }
    return remember(*keys, topPaddingPx, bottomPaddingPx, visible, position) {
        object : CrossScrollDelegate {

            override val topPadding: Int
                get() = topPaddingPx

            override val bottomPadding: Int
                get() = bottomPaddingPx

            override var position: Int
                get() = position.intValue
                set(value) {
                    position.intValue = value
                }

            override val scrollableState: ScrollableState
                get() = getScrollableState()

            override var visible: Boolean
                get() = visible.value
                set(value) {
                    visible.value = value
                }
        }
    }
}

@Composable
fun rememberCrossScrollDelegate(
    scrollableState: ScrollableState,
    topPadding: Dp = AppDimens.d28dp,
    bottomPadding: Dp = AppDimens.d28dp,
): CrossScrollDelegate {
    val topPaddingPx = topPadding.toPx().roundToInt()
    val bottomPaddingPx = bottomPadding.toPx().roundToInt()
    val visible = remember {
        mutableStateOf(false)
    }
    val position = remember {
        mutableIntStateOf(0)
    }
    return remember(
        scrollableState,
        topPaddingPx,
        bottomPaddingPx,
        visible,
        position,
    ) {
        object : CrossScrollDelegate {

            override val topPadding: Int
                get() = topPaddingPx

            override val bottomPadding: Int
                get() = bottomPaddingPx

            override var position: Int
                get() = position.intValue
                set(value) {
                    position.intValue = value
                }

            /**
             * Unlike the lambda variants, this returns exactly the state passed in, which is also
             * a remember key.
             */
            override val scrollableState: ScrollableState
                get() = scrollableState

            override var visible: Boolean
                get() = visible.value
                set(value) {
                    visible.value = value
                }
        }
    }
}
