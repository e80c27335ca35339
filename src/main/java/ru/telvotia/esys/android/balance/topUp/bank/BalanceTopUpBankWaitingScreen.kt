/*
 * Shows a waiting screen while a bank top-up payment identified by paymentId is confirmed, and
 * collects the status flow built from checkBankPaymentStatusUseCase only while the screen is
 * resumed. A PAID status navigates to the success screen, and an ERROR status writes an error into
 * a saved UDF state holder. Two dialog effects watch that holder through snapshotFlow: one shows
 * or dismisses a loading dialog, and the other shows an option dialog with the error message.
 * Closing or dismissing that dialog resets the holder to NotRequested, which in turn dismisses it.
 * Back press always returns to the bank screen.
 */
package ru.telvotia.esys.android.balance.topUp.bank

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.balance3.BalanceUseCases
import ru.telvotia.esys.android.balance.topUp.flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import payment.PaymentStatus
import ru.telvotia.esys.android.balance.topUp.BalanceTopUpSuccessScreen
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.animation.lottie.CommonLottieAnimationAssetProducer
import ru.telvotia.esys.android.common.animation.lottie.LottieAnimation
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppThemeData
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.backpress.BackPressedConsumer
import ru.telvotia.esys.android.common.backpress.BackPressedEffect
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.dialog.common.LoadingDialog
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController

/**
 * Screen entry for one payment; accountName is not shown here and is only handed on to the success
 * screen.
 */
class BalanceTopUpBankWaitingScreen(
    override val id: Int,
    private val paymentId: Long,
    private val accountName: String,
) : BaseScreen() {

    @Suppress("LongMethod")
    @Composable
    override fun Content() {
        val lifecycleOwner = LocalLifecycleOwner.current
        val uiDbStorage = LocalUiDbStorage.current
        // The holder is restored through UdfStateHolder.Saver with a registered id and the UI
        // database storage, so an error survives recreation; a fresh screen starts as
        // NotRequested.
        val holder = rememberSaveable(
            saver = UdfStateHolder.Saver(rememberRegisteredId(), uiDbStorage),
        ) {
            UdfStateHolder<UiState<Unit>>(UiState.NotRequested())
        }
        val navController = LocalNavController.current

        // Keyed on Unit, so it starts once per entry into composition; flowWithLifecycle cancels
        // collection when the lifecycle drops below RESUMED and restarts it on resume.
        LaunchedEffect(Unit) {
            BalanceUseCases.checkBankPaymentStatusUseCase.flow(paymentId)
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { response ->
                    val status = response.data?.status ?: return@collect
                    Log.e("Payment", status.toString())
                    // Responses whose data or status is null return early, and every status other
                    // than PAID or ERROR falls to the else branch, so the screen simply keeps
                    // waiting.
                    when (status) {
                        PaymentStatus.PAID -> {
                            // The navigator supplies the new screen id, and the success screen is
                            // built from it together with accountName.
                            navController.navigate { screenId ->
                                BalanceTopUpSuccessScreen(screenId, accountName)
                            }
                        }

                        PaymentStatus.ERROR -> {
                            // Once this state yields a message from tryExtractMessage, the option
                            // dialog effect below reacts to it.
                            holder.state = UiState.Error(getString(R.string.balance))
                        }

                        else -> Unit
                    }
                }
        }

        // The consumer is remembered so the same instance is registered across recompositions; it
        // always accepts the press and reports it handled, so the default back action never runs.
        BackPressedEffect(
            remember {
                object : BackPressedConsumer {
                    override fun canBackPress() = true

                    override fun onBackPressed(): Boolean {
                        navController.popBackStack(BalanceTopUpBankScreen::class)
                        return true
                    }
                }
            }
        )

        // Shared by the dialog's close button and its onDismiss, so both paths return the holder
        // to NotRequested.
        val resetError = { holder.state = UiState.NotRequested() }

        val loadingDialogDataId = rememberId()
        val dialogManager = LocalDialogManager.current
        // Keyed on the dialog id and manager, so a new manager restarts the collector with fresh
        // state.
        LaunchedEffect(loadingDialogDataId, dialogManager) {
            // Each new value cancels the previous dialog update before launching its own
            var job: Job = AppDefaults.canceledJob
            // A null state counts as not loading, and distinctUntilChanged limits dialog calls to
            // real transitions; the first emission, usually false, just issues a dismiss.
            snapshotFlow { holder.state?.isLoading() == true }
                .distinctUntilChanged()
                .collect { isLoading ->
                    job.cancel()
                    job = launch {
                        if (isLoading) {
                            dialogManager.showDialog(DialogData(loadingDialogDataId, LoadingDialog("")))
                        } else {
                            dialogManager.dismissDialog(loadingDialogDataId)
                        }
                    }
                }
        }
        // Removes the loading dialog when the screen leaves composition, so it cannot outlive this
        // screen.
        DisposableEffect(loadingDialogDataId) {
            onDispose { dialogManager.dismissDialog(loadingDialogDataId) }
        }

        val optionDialogDataId = rememberId()
        LaunchedEffect(optionDialogDataId, dialogManager) {
            // Starts from an already cancelled job so the first job.cancel() in the collector has
            // something to act on.
            var job: Job = AppDefaults.canceledJob
            // A null message dismisses the dialog, and distinctUntilChanged stops the same message
            // from reopening it on every snapshot change.
            snapshotFlow { holder.state?.tryExtractMessage(null) }
                .distinctUntilChanged()
                .collect { message ->
                    job.cancel()
                    job = launch {
                        if (message == null) {
                            dialogManager.dismissDialog(optionDialogDataId)
                        } else {
                            val errorTitle = getString(R.string.loading_error)
                            val closeText = getString(R.string.close)
                            // The close button is always clickable and enabled and never loading;
                            // clicking it resets the state, the message becomes null, and the
                            // collector then dismisses the dialog.
                            val closeDelegate: RoundedButtonDelegate = object : RoundedButtonDelegate {
                                override val clickable: Boolean get() = true
                                override val enabled: Boolean get() = true
                                override val loading: Boolean get() = false
                                override fun onClick() {
                                    resetError()
                                }
                            }
                            val tryAgainText = getString(R.string.try_again)
                            dialogManager.showDialog(
                                optionDialogDataId,
                                object : OptionDialog() {
                                    override val painterId: Int? = R.drawable.ic_wifi_off
                                    override val title: String = errorTitle
                                    override val text: String = message
                                    override val primaryButtonText: String = closeText
                                    override val primaryButtonDelegate: RoundedButtonDelegate = closeDelegate
                                    override val secondaryButtonText: String = tryAgainText
                                    override val secondaryButtonDelegate: ButtonDelegate? = null
                                    override val tint get() = AppColors.outline

                                    // Resetting here keeps the holder in step with the UI: if the
                                    // error stayed after a dismiss, distinctUntilChanged would
                                    // suppress the unchanged message and the same error could not
                                    // reopen the dialog.
                                    override fun onDismiss() {
                                        resetError()
                                    }
                                }
                            )
                        }
                    }
                }
        }
        // Same cleanup as for the loading dialog, applied to the error dialog on disposal.
        DisposableEffect(optionDialogDataId) {
            onDispose { dialogManager.dismissDialog(optionDialogDataId) }
        }

        // Content is stacked from the top: app bar, waiting animation, caption, then a flexible
        // spacer.
        Column(
            modifier = AppModifiers.maxSize
                .statefulBackground(AppColors.surface2),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CommonTopAppBar(
                stringResource(R.string.payment_by_card),
            )

            // Remembered so the animation asset producer is created once rather than on each
            // recomposition.
            val waitingAnimation = remember {
                CommonLottieAnimationAssetProducer(AppThemeData.balanceTopUpWaitingAnimation.asset)
            }
            LottieAnimation(
                waitingAnimation,
                Modifier.size(AppDimens.d256dp),
                true,
            )

            BasicText(
                text = stringResource(R.string.waiting_for_payment),
                color = AppColors.onSurface,
                style = AppTypography.bold20,
                modifier = AppModifiers.paddingHorizontal16dp
            )

            // Takes the remaining height so the column's content stays pinned to the top.
            Spacer(Modifier.weight(1f))
        }
    }
}
