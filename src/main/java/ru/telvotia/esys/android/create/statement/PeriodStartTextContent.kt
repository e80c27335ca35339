/*
 * Draws the period-start value as text with the app's shared date format in regular16 onSurface
 * style. The value must be a Long, or the cast throws ClassCastException.
 */
package ru.telvotia.esys.android.create.statement

import androidx.compose.foundation.text.BasicText as Text
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppTypography

internal class PeriodStartTextContent {

    @Composable
    operator fun invoke(value: Any) {
        Text(
            text = AppDateTimeFormats.dateFormat.format(value as Long),
            style = AppTypography.regular16,
            color = AppColors.onSurface,
        )
    }
}
