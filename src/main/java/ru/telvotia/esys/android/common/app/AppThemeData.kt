package ru.telvotia.esys.android.common.app

import ru.telvotia.esys.android.common.animation.lottie.ThemeLottieAnimationAssetProducer

/**
 * Each producer pairs a light-theme and a dark-theme asset name; both must match the file exactly,
 * spaces and extension included.
 */
object AppThemeData {

    /**
     * This list mixes .json and .lottie files; each entry keeps one format for both themes.
     */
    val balanceAlertAnimations = listOf(
        ThemeLottieAnimationAssetProducer(
            lightAnimation = "alert_balance_light.json",
            darkAnimation = "alert_balance_dark.json",
        ),
        ThemeLottieAnimationAssetProducer(
            lightAnimation = "alert_balance_rupor_light.json",
            darkAnimation = "alert_balance_rupor_dark.json",
        )
    )

    val macAnimation = ThemeLottieAnimationAssetProducer(
        lightAnimation = "MacLight.lottie",
        darkAnimation = "MacDark.lottie",
    )

    val ipAnimation = ThemeLottieAnimationAssetProducer(
        lightAnimation = "IpLight.lottie",
        darkAnimation = "IpDark.lottie",
    )

    val balanceTopUpWaitingAnimation = ThemeLottieAnimationAssetProducer(
        lightAnimation = "waiting_light.lottie",
        darkAnimation = "waiting dark.lottie",
    )

    val senderRequestAnimation = ThemeLottieAnimationAssetProducer(
        lightAnimation = "send_request.lottie",
        darkAnimation = "send_request_dark.lottie",
    )
}
