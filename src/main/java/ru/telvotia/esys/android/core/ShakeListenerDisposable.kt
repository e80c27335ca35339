/*
 * Unregisters the shake listener from its sensor manager when the Compose effect that registered
 * it is disposed.
 */
package ru.telvotia.esys.android.core

import android.hardware.SensorManager
import androidx.compose.runtime.DisposableEffectResult

class ShakeListenerDisposable(
    private val sensorManager: SensorManager,
    private val sensorListener: ShakingEventListener,
) : DisposableEffectResult {
    override fun dispose() {
        sensorManager.unregisterListener(sensorListener)
    }
}
