/*
 * Returns a composable ColumnScope lambda that repeats the shimmer content six times; its body is
 * identical to ZaltarexShimmerItemsLambda1.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.material.CanvasContent

internal fun ZaltarexShimmerItemsLambda2(
    shimmerContent: CanvasContent,
): @Composable ColumnScope.() -> Unit = {
    repeat(6) {
        shimmerContent.Content()
    }
}
