/*
 * Defines one shared composable lambda that draws a progress indicator sized by
 * AppModifiers.size48dp.
 */
package ru.telvotia.esys.android.core.pinCode

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.material.ProgressIndicator

internal val PinCodeProgressLambda1: @Composable () -> Unit = {
    ProgressIndicator(AppModifiers.size48dp)
}
