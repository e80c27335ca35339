package ru.telvotia.esys.android.common.field.content

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppTypography

// Placeholder text of the search field
internal val searchPlaceholder: @Composable () -> Unit = {
  BasicText(
    text = stringResource(R.string.search),
    style = AppTypography.regular16,
    color = AppColors.outline,
  )
}
