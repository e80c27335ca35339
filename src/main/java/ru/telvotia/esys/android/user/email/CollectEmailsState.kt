/*
 * Watches the emails state of stateViewModel and mirrors its error message as a dialog under id. A
 * non-null message shows a loading-error option dialog, and null dismisses it. Each distinct
 * message cancels the job launched for the previous one before launching a new one in the
 * receiving scope. Closing or dismissing the dialog asks viewModel to reset the emails state.
 */
package ru.telvotia.esys.android.user.email

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.ColorProducer as v_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.utils.getString
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun CoroutineScope.collectEmailsState(
    manager: DialogManager,
    id: Int,
    withData: Boolean?,
    viewModel: UserEmailViewModel,
    stateViewModel: UserEmailViewModel
) {
    // Holds the job of the most recent emission. It starts as the AppDefaults placeholder, so the
    // first cancel call needs no null check.
    var job: Job = AppDefaults.canceledJob
    // snapshotFlow re-reads the Compose state on each snapshot change, and distinctUntilChanged
    // drops repeats, so the same message twice in a row does not re-show the dialog. collect
    // suspends for as long as the calling scope lives.
    snapshotFlow { stateViewModel.state.value.emailsState?.tryExtractMessage(withData) }.distinctUntilChanged()
        .collect(object : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                // Only the dialog job for the latest message is kept running
                job.cancel()
                job = launch {
                    val message = value
                    if (message != null) {
                        val icon = R.drawable.ic_wifi_off
                        val dialogTitle = getString(R.string.loading_error)
                        val btnPositive = getString(R.string.close)
                        val btnPositiveDelegate = ResetEmailsButtonDelegate(viewModel)
                        val btnNeutral = getString(R.string.try_again)
                        // The close button and dismissal both go to viewModel, while the message
                        // is read from stateViewModel.
                        manager.showDialog(id, object : OptionDialog() {
                            override val tint: v_2
                                get() = AppColors.outline
                            override val text: String = message
                            override val painterId: Int? = icon
                            override val title: String = dialogTitle
                            override val primaryButtonText: String = btnPositive
                            override val primaryButtonDelegate: RoundedButtonDelegate =
                                btnPositiveDelegate

                            override val secondaryButtonText: String = btnNeutral
                            override val secondaryButtonDelegate: ButtonDelegate? = null
                            override fun onDismiss(): Unit = viewModel.onResetEmailsState()
                        })
                    } else {
                        manager.dismissDialog(id)
                    }
                }
            }
        })
}
