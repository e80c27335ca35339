/*
 * Turns each emitted error message into a dialog shown or dismissed under one fixed id. Every
 * emission cancels the job stored in the shared reference and launches a replacement in the given
 * scope, so an earlier show or dismiss cannot land after a newer value. A non-null message shows
 * an option dialog, null dismisses it. Both the primary button and dismissal call onReset.
 */
package ru.telvotia.esys.android.balance.topUp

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

private class ErrorDialogCollector(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val onReset: () -> Unit,
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // Cancel the previous dialog job before launching a new one
        job.element.cancel(null)
        // The new job is kept in the reference so the next emission can cancel it; launch returns
        // at once, so emit does not wait for the dialog.
        job.element = scope.launch {
            if (value != null) {
                val dialog = object : OptionDialog() {

                    override val painterId: Int = R.drawable.ic_wifi_off
                    override val title: String = getString(R.string.loading_error)
                    // The emitted message becomes the body text, while the title and button
                    // captions come from string resources.
                    override val text: String = value
                    override val primaryButtonText: String = getString(R.string.close)
                    override val primaryButtonDelegate: RoundedButtonDelegate = object : RoundedButtonDelegate {
                        override val clickable: Boolean = true
                        override val enabled: Boolean = true
                        override val loading: Boolean = false

                        override fun onClick() {
                            // Pressing the primary button runs the same reset as dismissing the
                            // dialog.
                            onReset.invoke()
                        }
                    }
                    override val secondaryButtonText: String = getString(R.string.try_again)
                    override val secondaryButtonDelegate: ButtonDelegate? = null
                    override val tint: Color
                        get() = AppColors.outline

                    // Closing the dialog any other way also runs onReset, so both exits behave the
                    // same.
                    override fun onDismiss() {
                        onReset.invoke()
                    }
                }
                manager.showDialog(id, dialog)
            } else {
                // A null message removes any error dialog still shown under this id.
                manager.dismissDialog(id)
            }
        }
    }
}
