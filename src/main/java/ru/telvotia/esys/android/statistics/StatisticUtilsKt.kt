package ru.telvotia.esys.android.statistics

import androidx.compose.runtime.n1_2

import app.ui3.j3_2

// The header is never reduced: no part of the scroll delta is consumed.
internal fun preScrollForUpperButtons(
    delta: Float,
    scrollableState: j3_2,
    upperButtonsReduction: n1_2,
    upperButtonsHeight: Float,
): Float {
    // Returning 0 leaves the whole delta for the scrollable list.
    return 0f
}
