/*
 * Shows a low-balance warning dialog: a randomly chosen alert animation, a bold title, a muted
 * explanation, then a top-up button and an "ask later" button stacked in one centered column.
 * Subclasses supply only onTopUpBalance. onDismiss is inherited from BaseDialog. Both buttons call
 * onDismiss first, so the dialog closes before the top-up action runs.
 */
package ru.telvotia.esys.android.core.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlin.random.Random

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.lottie.CommonLottieAnimationAssetProducer
import ru.telvotia.esys.android.common.animation.lottie.LottieAnimation
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppThemeData
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.button.TransparentButton
import ru.telvotia.esys.android.common.dialog.BaseDialog

abstract class EvreZaDialog : BaseDialog {

    @Composable
    override fun Content() {
        Column(
            modifier = AppModifiers.dialogContainer,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Picks one of the theme's alert animations at random, once per composition
            val lottieAsset = remember {
                // Index 0 or 1 with equal odds, so balanceAlertAnimations needs at least two
                // entries, and any entry past the second is never shown.
                CommonLottieAnimationAssetProducer(
                    AppThemeData.balanceAlertAnimations[if (Random.nextBoolean()) 1 else 0].asset
                )
            }
            LottieAnimation(
                lottieAsset,
                modifier = Modifier.size(164.dp)
            )
            BasicText(
                text = stringResource(R.string.balance_is_near_blocking),
                modifier = AppModifiers.paddingTop8dp,
                style = AppTypography.bold20Center,
                color = AppColors.onSurface
            )
            BasicText(
                text = stringResource(R.string.amount_on_your_account_is_close_to_zero),
                modifier = AppModifiers.paddingTop8dp,
                style = AppTypography.regular16Center,
                color = AppColors.outline
            )
            RoundedButton(
                text = stringResource(R.string.top_up_balance),
                modifier = AppModifiers.paddingTop16dp,
                delegate = remember(this) {
                    // remember(this) keeps one delegate per dialog instance across recompositions
                    // and builds a new one only when the dialog object itself changes.
                    object : RoundedButtonDelegate {
                        /**
                         * Constant flags: this button never shows a loading state and is always
                         * enabled and clickable.
                         */
                        override val loading: Boolean get() = false
                        override val enabled: Boolean get() = true
                        override val clickable: Boolean get() = true

                        /**
                         * Order matters here: the dialog is dismissed before the subclass's top-up
                         * action is triggered.
                         */
                        override fun onClick() {
                            this@EvreZaDialog.onDismiss()
                            this@EvreZaDialog.onTopUpBalance()
                        }
                    }
                }
            )
            TransparentButton(
                text = stringResource(R.string.ask_later),
                modifier = AppModifiers.paddingTop8dp,
                delegate = remember(this) {
                    object : ButtonDelegate {
                        override val enabled: Boolean get() = true
                        override val clickable: Boolean get() = true

                        /**
                         * Only dismisses; the caller receives onDismiss alone and no separate
                         * callback for postponing.
                         */
                        override fun onClick() {
                            this@EvreZaDialog.onDismiss()
                        }
                    }
                }
            )
        }
    }

    /**
     * Invoked by the top-up button, always right after onDismiss.
     */
    abstract fun onTopUpBalance()

}
