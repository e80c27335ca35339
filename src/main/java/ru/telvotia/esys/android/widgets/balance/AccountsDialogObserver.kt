/*
 * Keeps one dialog id in step with the accounts list state. Snapshot reads of the view model
 * become a flow, repeated values are dropped, and each new value cancels the job launched for the
 * previous one before launching its own. A non-null message opens an error dialog with that
 * message as its body, and a null one dismisses that id. Closing or dismissing the dialog resets
 * the accounts state through the view model.
 */
package ru.telvotia.esys.android.widgets.balance

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.ColorProducer as ComposeColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.account.AccountViewModel
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.utils.getString

// Shows a loading error dialog while the accounts list reports a message, dismisses it otherwise.
internal suspend fun CoroutineScope.observeAccountsDialog(
    manager: DialogManager,
    id: Int,
    withData: Boolean?,
    viewModel: AccountViewModel
) {
    // Seeded from AppDefaults so the first collected value can cancel it without a null check.
    var job: Job = AppDefaults.canceledJob
    // A null accounts state gives a null message, which dismisses the dialog.
    snapshotFlow { viewModel.state.value.accountsState?.tryExtractMessage(withData) }
        .distinctUntilChanged()
        .collect { message ->
        job.cancel()
        job = launch {
            // The strings are fetched before the dialog is built, so its getters return fixed
            // text.
            if (message != null) {
                val loadingErrorText = getString(R.string.loading_error)
                val closeText = getString(R.string.close)
                val closeDelegate = object : RoundedButtonDelegate {

                    override val clickable: Boolean get() = true

                    override val enabled: Boolean get() = true

                    override val loading: Boolean get() = false

                    override fun onClick() {
                        viewModel.onResetUserAccountsState()
                    }
                }
                val tryAgainText = getString(R.string.try_again)
                // Uses the same id that the else branch dismisses, so a later null message closes
                // this dialog.
                manager.showDialog(
                    id = id,
                    dialog = object : OptionDialog() {

                        override val title: String
                            get() = loadingErrorText

                        override val text: String
                            get() = message

                        override val painterId: Int get() = R.drawable.ic_wifi_off

                        override val tint: ComposeColor get() = AppColors.outline

                        override val secondaryButtonText: String
                            get() = tryAgainText

                        override val secondaryButtonDelegate: ButtonDelegate?
                            get() = null

                        override val primaryButtonText: String
                            get() = closeText

                        override val primaryButtonDelegate: RoundedButtonDelegate
                            get() = closeDelegate

                        // Resets the state the same way the close button does, so both ways of
                        // leaving the dialog end alike.
                        override fun onDismiss() {
                            viewModel.onResetUserAccountsState()
                        }
                    }
                )

            } else manager.dismissDialog(source = id)
        }
    }
}
