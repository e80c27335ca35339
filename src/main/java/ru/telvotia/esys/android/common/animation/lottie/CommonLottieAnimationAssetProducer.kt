/*
 * Holds one fixed Lottie asset path and returns it unchanged on every read.
 */
package ru.telvotia.esys.android.common.animation.lottie

data class CommonLottieAnimationAssetProducer(
    override val asset: String
) : LottieAnimationAssetProducer
