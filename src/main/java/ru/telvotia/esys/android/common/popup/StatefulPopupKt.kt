/*
 * Shows a popup that fades in and out, with its visibility read from a lambda the caller supplies.
 * StatefulAnimatedVisibility receives that lambda and both fade transitions. Inside it, a Compose
 * Popup is placed by alignment and offset and wraps the caller's content in a Box drawn with the
 * surfaceReduced background.
 */
package ru.telvotia.esys.android.common.popup

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import ru.telvotia.esys.android.common.surfaceReduced
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility

@Composable
fun StatefulPopup(
    show: () -> Boolean,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    offset: DpOffset = DpOffset.Zero,
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = PopupProperties(),
    content: @Composable BoxScope.() -> Unit
) {
    StatefulAnimatedVisibility(
        show,
        fadeIn(),
        fadeOut(),
        modifier
    ) {
        // onDismissRequest and properties are passed to Popup unchanged.
        Popup(
            alignment = alignment,
            offset = with(LocalDensity.current) {
                IntOffset(
                    x = offset.x.roundToPx(),
                    y = offset.y.roundToPx()
                )
            },
            onDismissRequest = onDismissRequest,
            properties = properties
        ) {
            // The content lambda runs in BoxScope, so callers can use align or matchParentSize
            // against this surface.
            Box(
                modifier = Modifier.surfaceReduced(AppColors.background),
                content = content
            )
        }
    }
}
