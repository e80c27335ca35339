/*
 * Draws horizontal dividers as a Box filled through statefulBackground, taking a color producer
 * that defaults to AppColors.divider. One overload takes its shape from
 * AppModifiers.horizontalDivider. The other uses AppModifiers.maxWidth and an explicit thickness.
 */
package ru.telvotia.esys.android.common.material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.ColorProducer as v_2
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers

@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    color: v_2 = AppColors.divider,
) {
    // The caller's modifier is applied before the shared divider modifier and the background.
    Box(
        modifier.then(AppModifiers.horizontalDivider)
            .statefulBackground(color)
    )
}

/**
 * Despite its name, width sets the bar's height, so 2.dp gives a bar 2 dp tall.
 */
@Composable
fun HorizontalDivider(
    width: Dp,
    modifier: Modifier = Modifier,
    color: v_2 = AppColors.divider,
) {
    Box(
        modifier.then(AppModifiers.maxWidth).height(width)
            .statefulBackground(color)
    )
}
