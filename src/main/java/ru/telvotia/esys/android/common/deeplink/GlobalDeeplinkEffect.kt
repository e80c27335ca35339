/*
 * Runs while in composition: every non-null value of the global deeplink state is handed to the
 * locator from composition, and then resetGlobalDeeplink is called.
 */
package ru.telvotia.esys.android.common.deeplink

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun GlobalDeeplinkEffect() {
    val deeplinkLocator = LocalDeeplinkLocator.current
    // The effect is keyed on the locator, so a different locator cancels this collection and
    // starts a new one.
    LaunchedEffect(deeplinkLocator) {
        val deeplinkState = DeeplinkLocator.globalDeeplink
        deeplinkState.collect { deeplinkData ->
            if (deeplinkData != null) {
                deeplinkLocator.setDeeplink(deeplinkData.deeplink, deeplinkData.outerParams)
                DeeplinkLocator.resetGlobalDeeplink()
            }
        }
    }
}
