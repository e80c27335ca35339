package ru.telvotia.esys.android.core.content.common.spinner

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.image.Icon

// Check icon tinted with the primary colour.
internal val checkIcon: @Composable () -> Unit = {
    Icon(R.drawable.ic_check, AppColors.primary)
}
