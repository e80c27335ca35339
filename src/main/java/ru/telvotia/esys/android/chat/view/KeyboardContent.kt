/*
 * Draws one keyboard key as a bordered, end-aligned text button inside a Column, and forwards taps
 * on it to KeyboardDelegate.onClick with that key.
 */
package ru.telvotia.esys.android.chat.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import chat.KeyboardKey
import ru.telvotia.esys.android.chat.delegate.KeyboardDelegate
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes

@Composable
fun ColumnScope.KeyboardContent(
    key: KeyboardKey,
    modifier: Modifier = Modifier,
    keyboardDelegate: KeyboardDelegate
) {
    // The wrapper is remembered per key and keyboardDelegate pair, so recompositions reuse it and
    // a new one is built only when either of them changes.
    val clickableDelegate = remember(key, keyboardDelegate) {
        object : ClickableDelegate {
            /**
             * Keys are always clickable; this wrapper has no disabled state.
             */
            override val clickable: Boolean = true

            override fun onClick() {
                keyboardDelegate.onClick(key)
            }
        }
    }
    // The title is shown when it is present, and a null title falls back to the key text. Padding
    // comes after the border and click modifiers, so it sits inside the bordered, clickable area.
    BasicText(
        text = (key.title ?: key.text),
        modifier = modifier
            .align(Alignment.End)
            .border(
                width = AppDimens.d1dp,
                color = AppColors.primary(),
                shape = AppShapes.rounded12dp
            )
            .scalingClickable(clickableDelegate)
            .then(AppModifiers.paddingAll8dp),
        color = AppColors.onSurface
    )
}
