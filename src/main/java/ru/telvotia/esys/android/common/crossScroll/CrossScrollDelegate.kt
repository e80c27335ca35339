package ru.telvotia.esys.android.common.crossScroll

import androidx.compose.foundation.gestures.ScrollableState

/**
 * The position uses the outer ScrollState's units and must ascend across the delegate array.
 */
interface CrossScrollDelegate {
    val topPadding: Int
    val bottomPadding: Int
    var position: Int
    var visible: Boolean
    val scrollableState: ScrollableState
}
