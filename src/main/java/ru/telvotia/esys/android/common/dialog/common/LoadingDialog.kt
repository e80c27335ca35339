/*
 * Two loading dialogs for the dialog system: one shows a spinner with an optional caption, the
 * other plays a Lottie animation. A top-level factory lets callers build the animated one under
 * the same LoadingDialog name. Both lay out inside the shared dialog container and have a no-op
 * onDismiss.
 */
package ru.telvotia.esys.android.common.dialog.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.telvotia.esys.android.common.animation.lottie.LottieAnimation
import ru.telvotia.esys.android.common.animation.lottie.LottieAnimationAssetProducer
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.dialog.BaseDialog
import ru.telvotia.esys.android.common.material.ProgressIndicator

/**
 * Progress indicator with a text below it. Dismissing does nothing: the dialog stays until its
 * owner dismisses it by id.
 */
class LoadingDialog(private val text: String) : BaseDialog {

    @Composable
    override fun Content() {
        Column(
            modifier = AppModifiers.dialogContainer,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ProgressIndicator(size = AppDimens.d48dp)
            // An empty string leaves only the indicator, with no blank 16dp gap below it.
            if (text.isNotEmpty()) {
                BasicText(
                    text = text,
                    modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp),
                    style = AppTypography.regular16Center,
                    color = AppColors.onSurface
                )
            }
        }
    }

    override fun onDismiss() = Unit
}

/**
 * Loading dialog that loops a Lottie animation. Like LoadingDialog, dismissing does nothing.
 */
class LoadingDialogWithAnimation(
    private val loadingAnimationAssetProducer: LottieAnimationAssetProducer
) : BaseDialog {

    @Composable
    override fun Content() {
        Column(
            modifier = AppModifiers.dialogContainer,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // isPlaying is fixed to true, so the animation runs for as long as the dialog is
            // composed.
            LottieAnimation(
                assetProducer = loadingAnimationAssetProducer,
                modifier = AppModifiers.maxWidth.height(AppDimens.d128dp),
                isPlaying = true
            )
        }
    }

    override fun onDismiss() = Unit
}

/**
 * Overloads the LoadingDialog name as a function. LoadingDialog(producer) yields the animated
 * dialog typed as BaseDialog, while LoadingDialog(text) still resolves to the class constructor.
 */
fun LoadingDialog(loadingAnimationAssetProducer: LottieAnimationAssetProducer): BaseDialog =
    LoadingDialogWithAnimation(loadingAnimationAssetProducer)
