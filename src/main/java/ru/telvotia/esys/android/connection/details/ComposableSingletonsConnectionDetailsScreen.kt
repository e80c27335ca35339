/*
 * Holds the divider shown between sections of the connection details screen: a horizontal line
 * sized by the 8dp dimension.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.material.HorizontalDivider

internal val connectionDetailsDivider: @Composable () -> Unit = {
    HorizontalDivider(AppDimens.d8dp)
}
