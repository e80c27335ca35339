/*
 * Watches the accelerometer magnitude and keeps a decaying sum of its changes. When that sum
 * passes 12, it fires the callback once and then disarms until setActive or setOnEvent arms it
 * again.
 */
package ru.telvotia.esys.android.core

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakingEventListener : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {

        // While disarmed, readings are dropped, so the magnitude history is not updated.
        if(!isActive) return
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        lastAcceleration = currentAcceleration
        currentAcceleration = sqrt((x * x + y * y + z * z).toDouble()).toFloat()
        val delta: Float = currentAcceleration - lastAcceleration
        // At rest the delta is 0, so the value decays from 10 to 9 to 8.1. If it is 10 and the
        // magnitude then jumps from 9.81 to 14.81, the value becomes 10×0.9+5 = 14, which is over
        // 12 and fires.
        acceleration = acceleration * 0.9f + delta


        if (acceleration > 12) {
            onEvent()
            isActive = false;
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    private var isActive = false
    private var onEvent: () -> Unit = {}
    private var acceleration = 10f
    private var currentAcceleration = SensorManager.GRAVITY_EARTH
    private var lastAcceleration = SensorManager.GRAVITY_EARTH

    fun setActive() {
        isActive = true
    }

    fun setOnEvent(event: () -> Unit) {
        onEvent = event
        isActive = true
    }
}
