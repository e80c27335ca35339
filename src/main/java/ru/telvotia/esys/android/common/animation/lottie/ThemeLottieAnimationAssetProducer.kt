/*
 * Chooses the dark or light asset on every read of asset through ResourcesState.isDarkTheme(), so
 * successive reads can differ.
 */
package ru.telvotia.esys.android.common.animation.lottie

import ru.telvotia.esys.android.common.ResourcesState

data class ThemeLottieAnimationAssetProducer(
    private val lightThemeAsset: String,
    private val darkThemeAsset: String
) : LottieAnimationAssetProducer {

    override val asset: String
        get() = if (ResourcesState.isDarkTheme()) darkThemeAsset else lightThemeAsset
}
