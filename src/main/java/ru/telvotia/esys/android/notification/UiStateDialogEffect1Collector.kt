/*
 * Turns each emitted value into showing or dismissing the dialog under the given id: a non-null
 * value becomes the error text of an option dialog, and null dismisses it. Each emission does its
 * work in a new coroutine launched in scope. The shared job reference keeps the latest of these,
 * so a newer value cancels work still pending from an older one. Both the close button and
 * dismissing the dialog call the view model's reset of the mark-all-as-read state.
 */
package ru.telvotia.esys.android.notification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.utils.getString

class UiStateDialogEffect1Collector(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val viewModel: NotificationViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only the latest message is shown: the previous dialog job is cancelled first.
        job.element.cancel(null)
        job.element = scope.launch {
            if (value != null) {
                // Any non-null value must be a String, or this cast throws inside the launched
                // coroutine.
                val message = value as String
                val iconId = R.drawable.ic_wifi_off
                val titleText = getString(R.string.loading_error)
                val primaryText = getString(R.string.close)
                val primaryDelegate = object : RoundedButtonDelegate {
                    override val enabled = true
                    override val clickable = true
                    override val loading = false
                    override fun onClick() = viewModel.onResetMarkAllNotificationsAsReadState()
                }
                val secondaryText = getString(R.string.try_again)
                manager.showDialog(
                    id,
                    object : OptionDialog() {
                        override val painterId = iconId
                        override val title = titleText
                        override val text = message
                        override val primaryButtonText = primaryText
                        override val primaryButtonDelegate = primaryDelegate
                        override val secondaryButtonText = secondaryText
                        override val secondaryButtonDelegate = null
                        override val tint = AppColors.outline
                        override fun onDismiss() =
                            viewModel.onResetMarkAllNotificationsAsReadState()
                    }
                )
            } else {
                // A null value removes any dialog still shown under id, so clearing the message
                // also closes the dialog.
                manager.dismissDialog(id)
            }
        }
    }
}
