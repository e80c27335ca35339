/*
 * Renders an SMS code entry screen inside a column: a heading, the code field, the phone number
 * with an optional edit icon, a resend button and a countdown notice. Two state sources drive it.
 * The delegate's smsTimerState is watched through snapshotFlow to show or dismiss an error dialog
 * and to mark the resend button as loading. A local integer timer is seeded from the current SMS
 * code timer and then updated by a polling flow. Disposal effects dismiss the dialog and hide the
 * keyboard when the content leaves composition.
 */
package ru.telvotia.esys.android.core.smsCode.content

import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.phone.PhoneNumber
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.image.ClickableIcon
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.entity.phoneNumber.text
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentDelegate
import app.auth.di.AuthDependencies
import app.auth2.PollingTimerFlow
import kotlinx.coroutines.flow.flow
import kotlin.math.max

@Composable
fun ColumnScope.SmsCodeContent(
    phoneNumber: PhoneNumber,
    delegate: SmsCodeContentDelegate,
    onEditPhoneNumber: (() -> Unit)?,
    onRequestSmsCodeAgain: () -> Unit,
    onResetSmsTimerState: () -> Unit,
    topPadding: Dp = AppDimens.d0dp,
) {
    // The id is remembered, so every show and dismiss across recompositions and the disposal
    // effect targets the same dialog slot.
    val dialogId: Int = rememberId()
    val dialogManager: DialogManager = LocalDialogManager.current

    // Shows an error dialog while the SMS timer state holds an error message and hides it otherwise
    LaunchedEffect(dialogId, dialogManager) {
        // Starts as an already cancelled job, so the first cancel in collect does nothing and
        // needs no null check.
        var job: Job = AppDefaults.canceledJob
        // Because of distinctUntilChanged, the same message in consecutive states does not rebuild
        // the dialog, while a change to null triggers a single dismiss.
        snapshotFlow { delegate.smsCodeContentState.smsTimerState.tryExtractMessage() }
            .distinctUntilChanged()
            .collect { message ->
                job.cancel()
                // The previous job is cancelled before launching, so only the work for the latest
                // message keeps running.
                job = launch {
                    if (message != null) {
                        val dialogTitle: String = getString(R.string.loading_error)
                        val closeText: String = getString(R.string.close)
                        // Closing the dialog calls onResetSmsTimerState, the same callback as
                        // onDismiss, so both ways out hand control back to the caller.
                        val closeButtonDelegate = object : RoundedButtonDelegate {
                            override val clickable: Boolean
                                get() = true

                            override val enabled: Boolean
                                get() = true

                            override val loading: Boolean
                                get() = false

                            override fun onClick() {
                                onResetSmsTimerState()
                            }
                        }
                        val tryAgainText: String = getString(R.string.try_again)
                        val messageText: String = message

                        dialogManager.showDialog(
                            dialogId,
                            object : OptionDialog() {
                                override val painterId: Int? = R.drawable.ic_wifi_off

                                override val title: String = dialogTitle

                                override val text: String = messageText

                                override val primaryButtonText: String = closeText

                                override val primaryButtonDelegate: RoundedButtonDelegate = closeButtonDelegate

                                override val secondaryButtonText: String = tryAgainText

                                override val secondaryButtonDelegate: ButtonDelegate? = null

                                override val tint
                                    get() = AppColors.outline

                                override fun onDismiss() {
                                    onResetSmsTimerState()
                                }
                            },
                        )
                    } else {
                        dialogManager.dismissDialog(dialogId)
                    }
                }
            }
    }

    // Dismisses on disposal so the dialog does not stay up after this content leaves. It uses the
    // dialogManager read in the first composition.
    DisposableEffect(dialogId) {
        onDispose {
            dialogManager.dismissDialog(dialogId)
        }
    }

    var modifier: Modifier = AppModifiers.maxWidth

    // Padding is added only for a positive value, so the default of 0dp leaves the heading
    // unpadded.
    if (topPadding > 0.dp) {
        modifier = modifier.padding(top = topPadding)
    }

    BasicText(
        text = stringResource(R.string.enter_the_code),
        modifier = modifier,
        style = AppTypography.bold20Center,
        color = AppColors.onSurface,
    )

    BasicText(
        text = stringResource(R.string.we_send_the_code_to_phone_number),
        modifier = AppModifiers.paddingTop8dp,
        style = AppTypography.regular16Center,
        color = AppColors.outline,
    )

    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so it is set up once and hides the keyboard only when the content leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose {
            keyboardController?.hide()
        }
    }

    SmsCodeTextField(
        delegate = delegate,
        modifier = AppModifiers.paddingTop16dp,
    )

    Row(
        modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.d4dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BasicText(
            text = phoneNumber.text,
            style = AppTypography.regular14,
            color = AppColors.onSurface,
        )

        // A null callback means the phone number is shown without an edit icon.
        if (onEditPhoneNumber != null) {
            ClickableIcon(
                resId = R.drawable.ic_edit,
                delegate = remember(onEditPhoneNumber) {
                    object : ClickableDelegate {
                        override val clickable: Boolean = true

                        override fun onClick() {
                            onEditPhoneNumber()
                        }
                    }
                },
                tint = AppColors.primary,
            )
        }
    }

    // Seeded with the remaining seconds of the current timer, or 0 when there is none. With 0 the
    // resend button is enabled on the first frame, before polling emits.
    val timer: MutableIntState = remember {
        mutableIntStateOf(AuthDependencies.getSmsCodeTimerUseCase.timer?.remainingSeconds() ?: 0)
    }

    // Each polled Long is narrowed to Int, for example 45L becomes 45. Keyed on the remembered
    // state object, so polling starts once per composition lifetime.
    LaunchedEffect(timer) {
        flow { PollingTimerFlow(AuthDependencies.observeSmsCodeTimerUseCase)(this) }
            .collect { time: Long ->
                timer.intValue = time.toInt()
            }
    }

    RoundedButton(
        text = stringResource(R.string.repeat_send_code),
        delegate = remember(delegate, timer, onRequestSmsCodeAgain) {
            object : RoundedButtonDelegate {
                override val enabled: Boolean
                    get() = timer.intValue <= 0

                override val loading: Boolean
                    get() = delegate.smsCodeContentState.smsTimerState.isLoading()

                /**
                 * Example: with the timer at 0 and no loading the button is clickable. With the
                 * timer at 12 it is disabled. With the timer at 0 while loading it is enabled but
                 * not clickable.
                 */
                override val clickable: Boolean
                    get() = enabled && loading.not()

                override fun onClick() {
                    onRequestSmsCodeAgain()
                }
            }
        },
        modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp)
    )

    // Visibility is driven by the same timer as the button's enabled flag, so the notice shrinks
    // away as the button becomes enabled.
    StatefulAnimatedVisibility(
        visible = { timer.intValue > 0 },
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        // The text is a lambda that reads timer.intValue, so the seconds shown refresh as the
        // timer changes. max keeps the number from going below zero, for example -2 is shown as 0.
        StatefulText(
            text = {
                getString(
                    R.string.value_repeated_code_request_allow_in_n_seconds,
                    max(timer.intValue, 0),
                )
            },
            style = AppTypography.regular14Center,
            color = AppColors.outline,
            modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp),
        )
    }
}
