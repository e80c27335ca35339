/*
 * Exposes the pin code progress indicator lambda as one shared object field.
 */
package ru.telvotia.esys.android.core.pinCode

import androidx.compose.runtime.Composable

internal object PinCodeSingletons {
    val lambda1: @Composable () -> Unit = PinCodeProgressLambda1
}
