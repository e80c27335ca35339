/*
 * Shows a navigate field whose value is rendered as styled text, turned into a string by the
 * caller's getString.
 */
package ru.telvotia.esys.android.common.field.navigate

import androidx.annotation.DrawableRes
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppTypography

@Composable
fun <T> NavigateTextField(
    hint: String,
    delegate: NavigateFieldDelegate<T>,
    getString: (T) -> String,
    modifier: Modifier = Modifier,
    @DrawableRes painterId: Int? = R.drawable.ic_expand_more
) {
    NavigateField(
        hint = hint,
        delegate = delegate,
        modifier = modifier,
        painterId = painterId
    ) {
        // getString runs only for non-null values, because NavigateField skips this content when
        // the value is null.
        BasicText(
            text = getString(it),
            style = AppTypography.regular16,
            color = AppColors.onSurface
        )
    }
}
