/*
 * Shows the screen a user waits on after starting an SBP balance top-up, and reacts to the payment
 * status for one paymentId. Content collects the status flow only while the screen is resumed.
 * PAID navigates to BalanceTopUpSuccessScreen with accountName, and FAILED writes an error UiState
 * into a saveable state holder. UiStateDialogEffect reads that state to show a dialog, then resets
 * it to NotRequested. Back press returns to BalanceTopUpSpbScreen, while the bottom button only
 * navigates up.
 */
package ru.telvotia.esys.android.balance.topUp.sbp

import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import payment.PaymentStatus
import ru.telvotia.esys.android.balance.topUp.BalanceTopUpSuccessScreen
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.lottie.CommonLottieAnimationAssetProducer
import ru.telvotia.esys.android.common.animation.lottie.LottieAnimation
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppThemeData
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.backpress.BackPressedConsumer
import ru.telvotia.esys.android.common.backpress.BackPressedEffect
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.dialog.effect.UiStateDialogEffect
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController
import app.balance3.BalanceUseCases
import ru.telvotia.esys.android.balance.topUp.checkSbpPaymentStatus

/**
 * The paymentId selects which payment's status is watched, and accountName is passed on unchanged
 * to the success screen.
 */
class BalanceTopUpSpbWaitingScreen(
    override val id: Int,
    private val paymentId: Long,
    private val accountName: String,
) : BaseScreen() {

    override val logTag: String
        get() = "BALANCE_TOP_UP_SBP_WAITING_SCREEN"

    @Composable
    override fun Content() {
        val lifecycleOwner = LocalLifecycleOwner.current
        val storage = LocalUiDbStorage.current
        val idRegistry = rememberRegisteredId()
        // The holder starts as NotRequested and is restored through the saver, using the
        // registered id and the UI storage, so a pending error survives recreation.
        val stateHolder = rememberSaveable(saver = UdfStateHolder.Saver(idRegistry, storage)) {
            UdfStateHolder<UiState<Unit>>(UiState.NotRequested())
        }
        val navController = LocalNavController.current
        // The Unit key starts the collection once per entry into composition; paymentId needs no
        // key because it is fixed for the screen instance.
        LaunchedEffect(Unit) {
            val repo = BalanceUseCases.checkSbpPaymentStatusUseCase
            // flowWithLifecycle cancels the upstream collection when the lifecycle drops below
            // RESUMED and collects it again on the next resume, so no navigation happens while the
            // screen is paused.
            repo.checkSbpPaymentStatus(paymentId)
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    // A null data or a null status is skipped, so the screen keeps waiting for the
                    // next emission.
                    it.data?.let { data ->
                        data.status?.let {
                            Log.e("Payment", it.toString())

                            // Every status other than PAID and FAILED is ignored, which leaves the
                            // waiting UI in place.
                            when (it) {
                                PaymentStatus.PAID -> navController.navigate { id -> BalanceTopUpSuccessScreen(id, accountName) }
                                // Setting an Error state is what makes UiStateDialogEffect show a
                                // dialog, using the text of R.string.balance.
                                PaymentStatus.FAILED -> { stateHolder.state = UiState.Error(getString(R.string.balance)) }
                                else -> Unit
                            }
                        }
                    }
                }
        }
        // The consumer is remembered so the same instance is registered across recompositions.
        BackPressedEffect(remember {
            object : BackPressedConsumer {
                /**
                 * The consumer always accepts the press, and onBackPressed returns true so the
                 * press counts as handled.
                 */
                override fun canBackPress(): Boolean = true

                override fun onBackPressed(): Boolean {
                    // This pops back to BalanceTopUpSpbScreen rather than one step up.
                    navController.popBackStack(BalanceTopUpSpbScreen::class)
                    return true
                }
            }
        })
        // getValue is a lambda so the effect reads the current state when it runs. onReset sets
        // NotRequested, which closes the error until another FAILED arrives.
        UiStateDialogEffect(
            getValue = { stateHolder.state },
            onReset = remember(stateHolder) { { stateHolder.state = UiState.NotRequested() } }
        )
        Column(
            modifier = AppModifiers.maxSize.statefulBackground(AppColors.surface2),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CommonTopAppBar(header = stringResource(R.string.payment_by_sbp))
            // Remembering the producer keeps the same animation asset across recompositions.
            val animation = remember { CommonLottieAnimationAssetProducer(AppThemeData.balanceTopUpWaitingAnimation.asset) }
            LottieAnimation(
                assetProducer = animation,
                modifier = Modifier.height(AppDimens.d256dp),
                true
            )
            BasicText(
                text = stringResource(R.string.waiting_for_payment),
                modifier = AppModifiers.paddingHorizontal16dp,
                style = AppTypography.bold20,
                color = AppColors.onSurface
            )
            BasicText(
                text = stringResource(R.string.go_by_link_to_pay),
                modifier = AppModifiers.paddingAll8dp,
                style = AppTypography.regular16Center,
                color = AppColors.outline
            )
            // Pushes the divider and the button to the bottom
            Spacer(Modifier.weight(1f))
            HorizontalDivider()
            RoundedButton(
                text = stringResource(R.string.go_to_payment),
                delegate = remember {
                    // The flags are constant, so the button is always clickable and enabled and
                    // never shows loading.
                    object : RoundedButtonDelegate {
                        override val clickable: Boolean = true

                        override val enabled: Boolean = true

                        override val loading: Boolean = false

                        override fun onClick() {
                            // Unlike the back-press handler, this goes up only one step in the
                            // navigation stack.
                            navController.navigateUp()
                        }
                    }
                },
                modifier = AppModifiers.paddingAll8dp
            )
        }
    }
}
