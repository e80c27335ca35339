/*
 * Draws a red circular count badge whose text comes from getCount and is shown through
 * AnimatedText. A custom layout step widens the content to at least its intrinsic height, so short
 * counts give a circle and longer ones a pill.
 */
package ru.telvotia.esys.android.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.text.AnimatedText

@Composable
fun TopButtonLabel(getCount: () -> Int) {
    Box(
        modifier = Modifier
            .layout { measurable, constraints ->
                val height = measurable.minIntrinsicHeight(constraints.maxWidth)
                // Measure once with a minimum width so the badge is never narrower than it is tall
                val widened = measurable.measure(
                    constraints.copy(minWidth = height.coerceIn(constraints.minWidth, constraints.maxWidth))
                )
                // The layout takes the widened size. E.g. an intrinsic height of 18 under
                // constraints 0..100 forces a width of at least 18; coerceIn keeps that forced
                // width inside the incoming constraints.
                layout(widened.width, widened.height) {
                    widened.placeRelative(0, 0)
                }
            }
            .statefulBackground(AppColors.red, androidx.compose.foundation.shape.CircleShape),
        contentAlignment = Alignment.Center
    ) {
        AnimatedText(
            getText = {
                getCount().let {
                    // Counts above 99 collapse to "+99", which bounds the badge width.
                    if (it > 99) "+99"
                    else it.toString()
                }
            },
            style = AppTypography.medium11,
            color = AppColors.onPrimary,
            modifier = Modifier.padding(horizontal = AppDimens.d4dp, vertical = AppDimens.d2dp)
        )
    }
}
