/*
 * Holds one stored composable lambda that draws the small check icon in the primary app color,
 * with a plain Modifier.
 */
package ru.telvotia.esys.android.date.picker.period

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.image.Icon

object PeriodTypeBottomSheetComposables {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            R.drawable.ic_check_small,
            AppColors.primary,
            Modifier,
        )
    }
}
