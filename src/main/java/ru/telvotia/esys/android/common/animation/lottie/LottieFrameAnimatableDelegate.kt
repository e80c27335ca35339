/*
 * Finds the current Frame by looking up selectedFrame in frames; a missing key gives null.
 */
package ru.telvotia.esys.android.common.animation.lottie

interface LottieFrameAnimatableDelegate {

    val selectedFrame: String

    val frames: Map<String, Frame>

    val frame: Frame? get() = frames[selectedFrame]
}
