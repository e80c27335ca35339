/*
 * Keeps one dialog slot, identified by id, in step with a message extracted from otherViewModel's
 * notification settings state. A non-null message shows an error dialog with close and try-again
 * labels, and null dismisses whatever is shown under that id. Each distinct value cancels the job
 * launched for the previous one and launches a new one in the receiver scope. The message is read
 * from otherViewModel, while the dialog's callbacks report back to viewModel.
 */
package ru.telvotia.esys.android.setting

import androidx.compose.ui.graphics.ColorProducer as v_2
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.utils.getString

// Shows an error dialog while the notification settings state carries a message, dismisses it otherwise
@Suppress(names = ["UNCHECKED_CAST", "USELESS_CAST"])
internal suspend fun CoroutineScope.loadingNotificationEffect(
    manager: DialogManager,
    id: Int,
    withData: Boolean?,
    viewModel: SettingViewModel,
    otherViewModel: SettingViewModel,
) {
    // Starting with a non-null job lets the first emission call cancel without a null check.
    var job: Job = AppDefaults.canceledJob
    @Suppress(names = ["ExtractKtFunctionIntoExtractionProject"])
    snapshotFlow {
                // A null settings state and a null extracted message both give null, which leads
                // to the dismiss branch below.
                otherViewModel
                    .state
                    .value
                    .notificationSettingsState
                    ?.tryExtractMessage(withData = withData)
            }
        .distinctUntilChanged()
        .collect { message ->
            job.cancel()
            // Cancelling the previous job first means a show or dismiss for an older message does
            // not keep running alongside the work for the newer one.
            job = launch {
                if (message != null) {
                    // The same id is used when showing and dismissing, so later emissions act on
                    // this dialog.
                    manager.showDialog(
                        id = id,
                        dialog = object : OptionDialog() {
                            override val painterId: Int? = R.drawable.ic_wifi_off
                            override val title: String = getString(id = R.string.loading_error)
                            override val text: String = message
                            override val primaryButtonText: String? = getString(id = R.string.close)
                            // The close button is always clickable and enabled and never loading.
                            // A tap clears the error state through viewModel.
                            override val primaryButtonDelegate: RoundedButtonDelegate? = object : RoundedButtonDelegate {
                                override val clickable: Boolean = true
                                override val enabled: Boolean = true
                                override val loading: Boolean = false

                                override fun onClick() {
                                    viewModel.onResetNotificationSettingsError()
                                }
                            }

                            override val secondaryButtonText: String? = getString(id = R.string.try_again)
                            override val secondaryButtonDelegate: ButtonDelegate? = null
                            override val tint: v_2
                                get() = AppColors.outline

                            // Dismissing the dialog without a button also clears the error, just
                            // like the close button.
                            override fun onDismiss() {
                                viewModel.onResetNotificationSettingsError()
                            }
                        }
                    )
                } else {
                    // A null message removes whatever dialog is registered under this id.
                    manager.dismissDialog(source = id)
                }
            }
        }
}
