/*
 * Shows a progress dialog while a tariff request is being sent. It plays a Lottie animation from
 * AppThemeData above a bold caption, with both centred and spaced 8dp apart. It takes no input and
 * keeps no state.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.lottie.LottieAnimation
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppThemeData
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.dialog.BaseDialog
import ru.telvotia.esys.android.common.utils.getString

internal class SendRequestDialog : BaseDialog {

    @Composable
    override fun Content() {
        Column(
            modifier = AppModifiers.dialogContainer.then(AppModifiers.paddingVertical12dp),
            verticalArrangement = Arrangement.spacedBy(AppDimens.d8dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // isPlaying is fixed to true, so the animation runs for as long as the dialog is
            // shown. Its size is fixed at 164dp whatever the dialog width.
            LottieAnimation(
                assetProducer = AppThemeData.senderRequestAnimation,
                modifier = Modifier.size(164.dp),
                isPlaying = true
            )
            BasicText(
                text = getString(R.string.sending_request),
                style = AppTypography.bold20,
                color = AppColors.onSurface
            )
        }
    }

    /**
     * Left empty on purpose: dismissing this dialog runs no action of its own, and the code that
     * shows it decides when it goes away.
     */
    override fun onDismiss() {}
}
