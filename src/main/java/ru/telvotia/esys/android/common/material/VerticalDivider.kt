/*
 * Draws a vertical divider as a Box with a rectangular background. The caller's modifier comes
 * first, then the shared divider modifier, then the colour.
 */
package ru.telvotia.esys.android.common.material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.RectangleShape
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers

@Composable
@NonRestartableComposable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    color: ColorProducer = AppColors.divider,
) {
    // The colour producer is called here, during composition, and the result is passed to
    // background as a fixed colour.
    Box(
        modifier = modifier
            .then(AppModifiers.verticalDivider)
            .background(color = color(), shape = RectangleShape)
    )
}
