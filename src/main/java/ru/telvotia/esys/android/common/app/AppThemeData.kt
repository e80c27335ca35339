/*
 * Groups the Lottie animation assets shared across the app. Each entry is a
 * ThemeLottieAnimationAssetProducer given one light-theme and one dark-theme asset name. The asset
 * names are plain strings, mixing .json and .lottie files.
 */
package ru.telvotia.esys.android.common.app

import ru.telvotia.esys.android.common.animation.lottie.ThemeLottieAnimationAssetProducer

object AppThemeData {

    /**
     * Holds two producers, each with its own light and dark pair of .json assets.
     */
    val balanceAlertAnimations = listOf(
        ThemeLottieAnimationAssetProducer(
            lightThemeAsset = "alert_balance_light.json",
            darkThemeAsset = "alert_balance_dark.json",
        ),
        ThemeLottieAnimationAssetProducer(
            lightThemeAsset = "alert_balance_rupor_light.json",
            darkThemeAsset = "alert_balance_rupor_dark.json",
        )
    )

    val macAnimation = ThemeLottieAnimationAssetProducer(
        lightThemeAsset = "MacLight.lottie",
        darkThemeAsset = "MacDark.lottie",
    )

    val ipAnimation = ThemeLottieAnimationAssetProducer(
        lightThemeAsset = "IpLight.lottie",
        darkThemeAsset = "IpDark.lottie",
    )

    val balanceTopUpWaitingAnimation = ThemeLottieAnimationAssetProducer(
        lightThemeAsset = "waiting_light.lottie",
        darkThemeAsset = "waiting dark.lottie",
    )

    val senderRequestAnimation = ThemeLottieAnimationAssetProducer(
        lightThemeAsset = "send_request.lottie",
        darkThemeAsset = "send_request_dark.lottie",
    )
}
