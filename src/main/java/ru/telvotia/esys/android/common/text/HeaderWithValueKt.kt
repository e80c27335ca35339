/*
 * Lays out a caption above a value in a Column, with the caption in regular12 outline color and
 * the value in semiBold16 onSurface color. One overload animates value changes and shows the
 * not_specified string for null, while the other draws a fixed string.
 */
package ru.telvotia.esys.android.common.text

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppTypography

/**
 * getValue is read at composition as the AnimatedContent target, so a change from a string to null
 * or back also animates.
 */
@Composable
fun HeaderWithValue(
    title: String,
    getValue: () -> String?,
    modifier: Modifier = Modifier,
    minLines: Int = 1,
) {
    Column(
        modifier = modifier,
    ) {
        BasicText(
            text = title,
            style = AppTypography.regular12,
            color = AppColors.outline,
        )
        // The fallback is resolved inside the content lambda, so the null state renders the
        // not_specified text. minLines reserves at least that many lines for the value.
        AnimatedContent(
            targetState = getValue(),
            label = "animated_content",
        ) { value ->
            BasicText(
                text = value ?: stringResource(R.string.not_specified),
                style = AppTypography.semiBold16,
                minLines = minLines,
                color = AppColors.onSurface,
            )
        }
    }
}

/**
 * As a NonRestartableComposable it has no recomposition scope of its own and recomposes with its
 * caller. The value is drawn without any transition.
 */
@Composable
@NonRestartableComposable
fun HeaderWithValue(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    minLines: Int = 1,
) {
    Column(
        modifier = modifier,
    ) {
        BasicText(
            text = title,
            style = AppTypography.regular12,
            color = AppColors.outline,
        )
        BasicText(
            text = value,
            style = AppTypography.semiBold16,
            minLines = minLines,
            color = AppColors.onSurface,
        )
    }
}
