package ru.telvotia.esys.android.core

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this without a provided activity throws IllegalArgumentException. Because it is static,
 * providing a new value recomposes everything under the provider.
 */
val LocalActivity = staticCompositionLocalOf<BaseActivity> { throwNoActivity() }

@Composable
internal fun DebugContent() {
}

// Shake detection setup; DebugContent does not use it.
private fun createShakeState(): MutableState<Boolean> = mutableStateOf(false)

private fun DisposableEffectScope.registerShakeListener(
    sensorManager: SensorManager,
    sensorListener: ShakingEventListener,
    shakeState: MutableState<Boolean>,
): DisposableEffectResult {
    sensorManager.registerListener(
        sensorListener,
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
        SensorManager.SENSOR_DELAY_NORMAL
    )
    // This also arms the listener. It reports one shake, then stays silent until re-armed, and
    // shakeState is never reset here.
    sensorListener.setOnEvent {
        shakeState.value = true
    }
    return ShakeListenerDisposable(sensorManager, sensorListener)
}

private fun throwNoActivity(): BaseActivity {
    throw IllegalArgumentException("There is no activity")
}
