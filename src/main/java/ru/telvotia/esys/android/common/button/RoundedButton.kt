/*
 * Renders a centered label inside a rounded box whose click handling, alpha, background and
 * loading animation all follow a RoundedButtonDelegate. While delegate.loading is true, the label
 * shows loadingText, which defaults to the sending string resource. By default the
 * interactionSource is remembered, so one instance survives recomposition. A caller may pass its
 * own source to observe presses or share them.
 */
package ru.telvotia.esys.android.common.button

import android.annotation.SuppressLint

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.res.stringResource

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.buttonLoadingAnimation
import ru.telvotia.esys.android.common.enabledAlpha
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography

@SuppressLint("UnnecessaryComposedModifier")
@Composable
fun RoundedButton(
    text: String,
    delegate: RoundedButtonDelegate,
    modifier: Modifier = Modifier,
    backgroundColor: ColorProducer = AppColors.primary,
    textColor: ColorProducer = AppColors.onPrimary,
    loadingText: String = stringResource(R.string.sending),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val modifiers = AppModifiers
    // The background and loading animation come after the 12dp clip, so they are drawn inside the
    // rounded shape. buttonPadding is last, so it only spaces the label from the edges.
    Box(
        modifier = modifier
            .scalingClickable(interactionSource, delegate)
            .then(modifiers.clipRounded12dp)
            .enabledAlpha(delegate.enabled)
            .statefulBackground(backgroundColor)
            .buttonLoadingAnimation(delegate.loading)
            .then(modifiers.buttonPadding),
        contentAlignment = Alignment.Center,
    ) {
        // The label swaps text only, so the box keeps the same size and style during loading.
        BasicText(
            text = if (delegate.loading) loadingText else text,
            modifier = modifiers.maxWidth,
            style = AppTypography.bold14Center,
            color = textColor,
        )
    }
}
