/*
 * Wraps field content in a rounded box of fixed field height, with a 1dp border whose color
 * animates from the delegate's enabled, error and focused flags. The modifiers apply in order:
 * clip, height, border, half-opacity layer when disabled, then padding. Because the padding comes
 * last, the content is inset inside the border and not outside it.
 */
package ru.telvotia.esys.android.common.field.content

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.field.delegate.InputFieldContainerDelegate

@SuppressLint("UnnecessaryComposedModifier")
@Composable
internal fun InputFieldContainer(
    delegate: InputFieldContainerDelegate,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier
            .then(AppModifiers.clipRounded12dp)
            .then(AppModifiers.fieldHeight)
            .composed {
                val borderColor by animateColorAsState(
                    targetValue = when {
                        !delegate.enabled -> AppColors.outline()

                        delegate.error -> AppColors.red()

                        delegate.focused -> AppColors.primary()

                        else -> AppColors.outline()
                    },
                    label = "color_animation",
                )

                composed {
                    // The border uses the same 12dp rounded shape as the clip, so the outline
                    // follows the clipped corners.
                    border(
                        width = AppDimens.d1dp,
                        color = borderColor,
                        shape = AppShapes.rounded12dp,
                    )
                }
            }
            .graphicsLayer {
                // The alpha covers the whole layer, content and border alike, so a disabled field
                // is dimmed to 50% as one unit.
                alpha = if (delegate.enabled) 1f else 0.5f
            }
            .then(AppModifiers.fieldPadding),
        content = content,
    )
}
