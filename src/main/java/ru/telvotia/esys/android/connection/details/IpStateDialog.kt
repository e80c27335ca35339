/*
 * Builds a dialog whose Lottie animation plays the loading segment until the given UiState reports
 * success, then switches to the success segment and reveals a continue button. The frame delegate
 * reads state.isSuccess() on each access, and the same check drives the button's visibility. The
 * button calls the supplied callback directly, so it is the way out once loading has finished.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.lottie.Frame
import ru.telvotia.esys.android.common.animation.lottie.LottieAnimation
import ru.telvotia.esys.android.common.animation.lottie.LottieFrameAnimatableDelegate
import ru.telvotia.esys.android.common.animation.lottie.ThemeLottieAnimationAssetProducer
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.dialog.BaseDialog
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.utils.getString

fun <T> ipLoadingDialog(
    state: UiState<T>,
    animationAsset: ThemeLottieAnimationAssetProducer,
    frameNumber: Int,
    onDismiss: () -> Unit
): BaseDialog = object : BaseDialog {
    @Composable
    override fun Content() {
        Column(
            modifier = AppModifiers.dialogContainer,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The delegate is rebuilt only when state changes. Both segments are built from
            // frameNumber: with frameNumber 60, LOADING is Frame(0, 60, true) and SUCCESS is
            // Frame(60, null, false), so the success segment begins at the frame passed as the
            // loading segment's second argument.
            val frameDelegate = remember(state) {
                object : LottieFrameAnimatableDelegate {
                    override val frames: Map<String, Frame>
                        get() = mapOf(
                            WhiteIpStateDialogConstant.LOADING to Frame(0, frameNumber, true),
                            WhiteIpStateDialogConstant.SUCCESS to Frame(frameNumber, null, false)
                        )
                    /**
                     * Because this is a getter rather than a stored value, each read reflects the
                     * current state. Its result must be one of the keys of frames.
                     */
                    override val selectedFrame: String
                        get() = if (state.isSuccess()) WhiteIpStateDialogConstant.SUCCESS else WhiteIpStateDialogConstant.LOADING
                }
            }
            LottieAnimation(
                animationAsset,
                AppModifiers.maxWidth
                    .height(AppDimens.d128dp),
                frameDelegate
            )
            // The visibility predicate is a lambda, so the button is shown only after success and
            // enters with a fade and vertical expansion.
            StatefulAnimatedVisibility(
                { state.isSuccess() },
                fadeIn() + expandVertically(),
                fadeOut() + shrinkVertically(),
                AppModifiers.paddingTop16dp
            ) {
                RoundedButton(
                    R.string.continue_alt.getString(),
                    remember {
                        object : RoundedButtonDelegate {
                            override val clickable: Boolean = true
                            override val enabled: Boolean = true
                            override val loading: Boolean = false

                            override fun onClick() {
                                onDismiss.invoke()
                            }
                        }
                    },
                    AppModifiers.maxWidth
                )
            }
        }
    }

    // The dialog can only be dismissed once the state has succeeded
    override fun onDismiss() {
        // A dismiss request made while loading is dropped, not queued for later.
        if (state.isSuccess()) {
            onDismiss.invoke()
        }
    }
}
