/*
 * Adapts Compose state holders to the CrossScrollDelegate contract, so the cross-scroll code reads
 * and writes visibility and position through MutableState objects that the screen also observes.
 * It also picks which scroll state to drive from the pager's current page.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.crossScroll.CrossScrollDelegate

/**
 * Padding values are fixed pixel counts given at construction, while visibility and position stay
 * live through the shared state objects.
 */
internal class ConnectionDetailsCrossScrollDelegate(
    private val visibleState: MutableState<Boolean>,
    private val positionState: MutableIntState,
    private val topPaddingPx: Int,
    private val bottomPaddingPx: Int,
    private val pagerState: PagerState,
    private val tariffScrollState: ScrollState,
    private val macroServicesScrollState: ScrollState
) : CrossScrollDelegate {
    override var visible: Boolean
        get() = visibleState.value
        set(value) { visibleState.value = value }

    override var position: Int
        get() = positionState.intValue
        set(value) { positionState.intValue = value }

    override val topPadding: Int
        get() = topPaddingPx

    override val bottomPadding: Int
        get() = bottomPaddingPx

    /**
     * Evaluated on each read, so switching tabs redirects scrolling: page 0 uses
     * tariffScrollState, and every other page index uses macroServicesScrollState.
     */
    override val scrollableState: ScrollableState
        get() = if (pagerState.currentPage == 0) tariffScrollState else macroServicesScrollState
}
