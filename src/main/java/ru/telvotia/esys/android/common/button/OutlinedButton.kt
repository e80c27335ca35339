/*
 * Draws a full-width text button with a 12dp rounded outline and bold centered text. Clicks go
 * through the ButtonDelegate via scalingClickable. The clip comes before the click handler, so the
 * pressable area keeps the rounded shape. Padding is applied last, so it insets only the text and
 * not the outline.
 */
package ru.telvotia.esys.android.common.button

import android.annotation.SuppressLint

import androidx.compose.foundation.border
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorProducer

import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography

@SuppressLint("UnnecessaryComposedModifier")
@Composable
fun OutlinedButton(
    text: String,
    delegate: ButtonDelegate,
    modifier: Modifier,
    borderColor: ColorProducer = AppColors.primary,
    textColor: ColorProducer = AppColors.onSurface,
) {
    val modifiers = AppModifiers
    BasicText(
        text = text,
        modifier = modifier
            .then(modifiers.maxWidth)
            .then(modifiers.clipRounded12dp)
            .scalingClickable(delegate)
            .composed {
                // This runs inside composed, so delegate.enabled is read when the modifier
                // composes. An enabled button gets borderColor, and a disabled one gets the muted
                // surface3 outline.
                border(
                    width = AppDimens.d1dp,
                    color = if (delegate.enabled) borderColor() else AppColors.surface3(),
                    shape = AppShapes.rounded12dp,
                )
            }
            .then(modifiers.paddingAll12dp),
        style = AppTypography.bold14Center,
        color = textColor,
    )
}
