/*
 * Displays a recalculation value by name in regular16 onSurface style. The value must be a
 * RecalculationService, imported here as RecalculationType, and StatementUtils maps it to the text
 * drawn.
 */
package ru.telvotia.esys.android.create.statement

import androidx.compose.foundation.text.BasicText as Text
import androidx.compose.runtime.Composable
import app.statement.RecalculationService as RecalculationType
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppTypography

internal class RecalculationTextContent {

    @Composable
    operator fun invoke(value: Any) {
        Text(
            text = StatementUtils.getRecalculationName(value as RecalculationType),
            style = AppTypography.regular16,
            color = AppColors.onSurface
        )
    }
}
