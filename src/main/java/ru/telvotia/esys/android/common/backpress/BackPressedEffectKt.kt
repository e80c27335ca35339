/*
 * Registers a consumer with the current registry while this composable is in composition, and
 * unregisters it on leaving or when the consumer changes.
 */
package ru.telvotia.esys.android.common.backpress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

@Composable
fun BackPressedEffect(
    backPressedConsumer: BackPressedConsumer,
) {
    val registry = LocalBackPressedRegistry.current
    DisposableEffect(backPressedConsumer) {
        registry.registerBackPressedConsumer(backPressedConsumer)
        onDispose { registry.unregisterBackPressedConsumer(backPressedConsumer) }
    }
}
