/*
 * Supplies a Lottie asset path; being sealed, its implementations stay in this module.
 */
package ru.telvotia.esys.android.common.animation.lottie

sealed interface LottieAnimationAssetProducer {

    val asset: String
}
