/*
 * Shows or dismisses an error option dialog under id for each emitted value, with the same
 * behaviour as ErrorDialogCollector: null dismisses, and any other value becomes the dialog text.
 * The shared job reference holds the coroutine for the latest value, and each emission cancels it
 * before launching a new one in scope. The close button and any dismissal of the dialog both call
 * onReset.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.ui.graphics.ColorProducer as Color
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.utils.getString

// Replaces the previous dialog job with one that shows or dismisses the error dialog for the new value
class ResetDialogCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val onReset: () -> Unit,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Cancelling before relaunching means an earlier show cannot land after a newer dismiss;
        // the reference must hold a Job before the first emission.
        job.element.cancel()
        job.element = scope.launch {
            if (value == null) {
                manager.dismissDialog(id)
            } else {
                val dismissDelegate = object : RoundedButtonDelegate {
                    override val loading: Boolean = false
                    override val enabled: Boolean = true
                    override val clickable: Boolean = true

                    // Pressing close only calls onReset; the dialog is not dismissed here
                    // directly.
                    override fun onClick() {
                        onReset()
                    }
                }

                manager.showDialog(
                    id,
                    object : OptionDialog() {
                        override val painterId: Int = R.drawable.ic_wifi_off
                        override val title: String = getString(R.string.loading_error)
                        // A non-null value has to be a String, because another type makes this
                        // cast throw inside the coroutine.
                        override val text: String = value as String
                        override val primaryButtonText: String = getString(R.string.close)
                        override val primaryButtonDelegate: RoundedButtonDelegate = dismissDelegate
                        override val secondaryButtonText: String = getString(R.string.try_again)
                        override val secondaryButtonDelegate: ButtonDelegate? = null
                        override val tint: Color = AppColors.outline

                        // Dismissing the dialog by any other route also calls onReset, matching
                        // the close button.
                        override fun onDismiss() {
                            onReset()
                        }
                    }
                )
            }
        }
    }
}
