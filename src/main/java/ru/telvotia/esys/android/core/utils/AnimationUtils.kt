/*
 * Extrapolates a value as initialValue plus twice the velocity; 10 and 3 give 16.
 */
package ru.telvotia.esys.android.core.utils

object AnimationUtils {

    fun calculateResultFloat(initialValue: Float, velocity: Float): Float = initialValue + velocity * 2
}
