/*
 * Shows the profile's UI-state message as an option dialog and removes the dialog when the message
 * goes away. UiStateDialogEffect turns UiStateMessageProvider into a snapshot flow and drops
 * repeats. It hands each message to ScreenContentDialogCollector inside a LaunchedEffect keyed on
 * the dialog manager and a remembered id. A DisposableEffect with the same keys pairs this with
 * ScreenContentDialogDisposable. showUiStateDialog shows the dialog under that id for a non-null
 * message, or dismisses it for null.
 */
package ru.telvotia.esys.android.user.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.ColorProducer as Color
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.utils.getString

/**
 * Both the close button and dismissing the dialog call onResetUserProfileState, so the view model
 * decides whether the message clears.
 */
internal fun showUiStateDialog(
    value: String?,
    manager: DialogManager,
    id: Int,
    viewModel: UserProfileViewModel
) {
    if (value != null) {
        manager.showDialog(
            id,
            object : OptionDialog() {

                override val tint: Color?
                    get() = AppColors.outline

                override val painterId: Int?
                    get() = R.drawable.ic_wifi_off

                // Title and button labels are resolved once when the dialog object is built, while
                // text returns the captured message.
                override val title: String = getString(R.string.loading_error)

                override val text: String
                    get() = value

                override val primaryButtonText: String = getString(R.string.close)

                override val primaryButtonDelegate: RoundedButtonDelegate = object : RoundedButtonDelegate {

                        override val enabled: Boolean
                            get() = true

                        override val loading: Boolean
                            get() = false

                        override val clickable: Boolean
                            get() = true

                        override fun onClick() {
                            viewModel.onResetUserProfileState()
                        }
                    }

                // The try-again label has no action here, since secondaryButtonDelegate is null.
                override val secondaryButtonText: String = getString(R.string.try_again)

                override val secondaryButtonDelegate: ButtonDelegate?
                    get() = null

                override fun onDismiss() {
                    viewModel.onResetUserProfileState()
                }
            }
        )
    } else {
        manager.dismissDialog(id)
    }
}

/** The profile's load error as a dialog; closing it resets the profile state. */
@Composable
internal fun UiStateDialogEffect(viewModel: UserProfileViewModel, withData: Boolean? = null) {
    val dialogManager = LocalDialogManager.current
    val dialogId = rememberId()
    LaunchedEffect(dialogManager, dialogId) {
        // The job reference starts as AppDefaults.canceledJob before it is handed to the
        // collector, so it never starts out empty.
        val job = Ref.ObjectRef<Job>().apply { element = AppDefaults.canceledJob }
        // snapshotFlow reruns the provider whenever state it reads changes. distinctUntilChanged
        // keeps an unchanged message from reaching the collector twice.
        snapshotFlow(UiStateMessageProvider(withData, viewModel)).distinctUntilChanged()
            .collect(ScreenContentDialogCollector(job, this, dialogManager, dialogId, viewModel))
    }
    DisposableEffect(dialogManager, dialogId) { ScreenContentDialogDisposable(dialogManager, dialogId) }
}
