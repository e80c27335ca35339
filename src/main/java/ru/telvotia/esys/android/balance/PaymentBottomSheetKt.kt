/*
 * Draws one payment option tile: a circular container holding a drawable icon, above a bold title.
 * The whole column is the click target through the given delegate. The caller's modifier comes
 * first, so its weight and height apply to the full tile.
 */
package ru.telvotia.esys.android.balance

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer as Color
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.statefulBackground

@Composable
fun PaymentButton(@DrawableRes icon: Int, title: String, delegate: ClickableDelegate, tint: Color? = null, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = AppDimens.spacedBy8dp,
        modifier = modifier
            .scalingClickableSurface(delegate = delegate)
            .then(AppModifiers.paddingAll12dp)
    ) {
        // A 44dp circle centres a 28dp icon, which leaves 8dp on each side.
        Box(
            modifier = AppModifiers.size44dp
                .statefulBackground(
                    color = AppColors.primaryContainer,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                resId = icon,
                tint = tint,
                modifier = AppModifiers.size28dp
            )
        }

        BasicText(
            text = title, style = AppTypography.bold14,
            color = AppColors.onSurface
        )
    }
}
