/*
 * Turns each emitted error message into dialog calls: a non-null message shows an option dialog
 * under the given id, and null dismisses that dialog. Each emission cancels the coroutine held in
 * the shared job reference and launches a new one in scope, so that reference must already hold a
 * Job before the first emit. The close button and dismissal both call onReset, while the try-again
 * button calls onRetry.
 */
package ru.telvotia.esys.android.feedback

import androidx.compose.ui.graphics.ColorProducer as Color
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.utils.getString

internal class ErrorDialogCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val onReset: () -> Unit,
    private val onRetry: () -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the latest emission updates the dialog
        job.element.cancel()
        // The new Job goes back into the shared reference so that the next emission can cancel it.
        job.element = scope.launch {
            // The emitted value must be a String or null; any other type fails this cast inside
            // the launched coroutine.
            val error = value as String?
            if (error == null) {
                manager.dismissDialog(id)
            } else {
                manager.showDialog(
                    id = id,
                    dialog = object : OptionDialog() {
                        // These property initializers run once, when the dialog object is built,
                        // so the title and labels are resolved at that moment.
                        override val painterId: Int = R.drawable.ic_wifi_off
                        override val title: String = getString(R.string.loading_error)
                        override val text: String = error
                        override val primaryButtonText: String = getString(R.string.close)
                        override val primaryButtonDelegate: RoundedButtonDelegate = object : RoundedButtonDelegate {
                            override val clickable: Boolean
                                get() = true
                            override val enabled: Boolean
                                get() = true
                            override val loading: Boolean
                                get() = false

                            override fun onClick() {
                                onReset()
                            }
                        }
                        override val secondaryButtonText: String? = getString(R.string.try_again)
                        override val secondaryButtonDelegate: ButtonDelegate? = object : ButtonDelegate {
                            override val clickable: Boolean
                                get() = true
                            override val enabled: Boolean
                                get() = true

                            override fun onClick() {
                                onRetry()
                            }
                        }
                        // Written as a getter, so the tint is read from AppColors every time it is
                        // accessed.
                        override val tint: Color?
                            get() = AppColors.outline

                        // Dismissing without a button resets, just as the close button does.
                        override fun onDismiss() {
                            onReset()
                        }
                    },
                )
            }
        }
    }
}
