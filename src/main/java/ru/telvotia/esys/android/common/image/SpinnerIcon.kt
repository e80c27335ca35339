/*
 * Turns an icon, by default an expand-more arrow, by an animated angle that follows the delegate's
 * expanded flag.
 */
package ru.telvotia.esys.android.common.image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.graphicsLayer
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.state.rememberAnimatedFloatState
import ru.telvotia.esys.android.common.app.AppColors

@Composable
fun SpinnerIcon(
    delegate: SpinnerIconDelegate,
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int = R.drawable.ic_expand_more,
    tint: ColorProducer = AppColors.primary
) {
    // Animates to 180 degrees while expanded and back to 0 when collapsed
    val rotation by rememberAnimatedFloatState(delegate, getValue = { delegate.expanded }, map = { expanded ->
        if (expanded) 180f else 0f
    })

    Icon(
        resId, tint, modifier
            .graphicsLayer {
                // Reading rotation inside the graphicsLayer block keeps the read in the layer
                // phase. As the angle animates, the layer is updated rather than Icon recomposed.
                rotationZ = rotation
            }
    )
}
