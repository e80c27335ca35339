/*
 * Draws a 24dp round check indicator that crossfades between a filled circle with a centered check
 * mark and an empty outlined circle. The checked flag is read from a lambda during composition,
 * and Crossfade animates whenever the returned value changes.
 */
package ru.telvotia.esys.android.core.content.toggable

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.app.AppColors

@Composable
fun GroupCheckCircle(
    getChecked: () -> Boolean,
    modifier: Modifier = Modifier,
) {
    // Any state read inside getChecked makes this function recompose, and the new Boolean becomes
    // the crossfade target.
    Crossfade(
        targetState = getChecked(),
        modifier = modifier,
        label = "crossfade",
    ) {
        // During a transition both the old and the new state are drawn, so the branch follows the
        // lambda parameter rather than a fresh getChecked call.
        if (it) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(AppColors.primary(), shape = CircleShape)
                    .border(
                        width = 2.dp,
                        color = AppColors.onPrimary(),
                        shape = CircleShape,
                    )
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = "✓",
                    color = AppColors.onPrimary(),
                )
            }
        } else {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(AppColors.background(), shape = CircleShape)
                    .border(
                        width = 2.dp,
                        color = AppColors.outline(),
                        shape = CircleShape,
                    )
            )
        }
    }
}
