/*
 * Shows an Icon on a rounded background filled by statefulBackground, with default tint and
 * background colours taken from the primary container pair.
 */
package ru.telvotia.esys.android.common.image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.statefulBackground

@Composable
fun IconWithBackground(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    tint: ColorProducer = AppColors.onPrimaryContainer,
    background: ColorProducer = AppColors.primaryContainer
) {
    Icon(
        resId, tint,
        modifier
            .statefulBackground(background, AppShapes.rounded8dp)
            .then(AppModifiers.paddingAll6dp)
    )
}
