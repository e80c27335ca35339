/*
 * Holds the animated alphas and transition value for the pin code progress bar and dots.
 */
package ru.telvotia.esys.android.core.pinCode

internal data class PinCodeAnimatedState(
    val progressBarAlpha: Float,
    val dotsAlpha: Float,
    val dotsTransition: Float
)
