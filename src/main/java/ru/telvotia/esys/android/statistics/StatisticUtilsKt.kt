package ru.telvotia.esys.android.statistics

import androidx.compose.runtime.MutableState as n1_2

import androidx.compose.foundation.gestures.ScrollableState as j3_2

// The header is never reduced: no part of the scroll delta is consumed.
internal fun preScrollForUpperButtons(
    delta: Float,
    scrollableState: j3_2,
    upperButtonsReduction: n1_2<Float>,
    upperButtonsHeight: Float,
): Float {
    // Returning 0 leaves the whole delta for the scrollable list.
    return 0f
}
