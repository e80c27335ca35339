/*
 * Turns each emitted value into a coroutine that either shows an error dialog or dismisses it,
 * with both actions using the same dialog id. The running coroutine is kept in a shared job
 * reference and is replaced on every emit. A non-null value becomes the dialog text and a null
 * value dismisses the dialog. The close action and dismissing the dialog both reset the statement
 * state through the view model.
 */
package ru.telvotia.esys.android.create.statement

import kotlin.jvm.internal.Ref
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.utils.getString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DialogJobCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val viewModel: CreateStatementScreenViewModel,
) : FlowCollector<T> {

    /**
     * job.element must already hold a Job before the first emit, because it is cancelled with no
     * check.
     */
    override suspend fun emit(value: T) {
        // Only the latest value decides whether the dialog is shown or dismissed
        job.element.cancel()

        job.element = scope.launch {
            // A non-null value must be a String, since it is cast for the dialog text; any other
            // type throws inside the launched coroutine.
            if (value != null) {
                manager.showDialog(
                    id, object : OptionDialog() {

                        override val text = value as String

                        override val painterId = R.drawable.ic_wifi_off

                        override val tint get() = AppColors.outline

                        override val title = getString(R.string.loading_error)

                        override val primaryButtonText = getString(R.string.close)

                        override val primaryButtonDelegate = object : RoundedButtonDelegate {

                            override val enabled = true

                            override val clickable = true

                            override val loading = false

                            override fun onClick() {
                                viewModel.onResetStatementState()
                            }
                        }

                        override val secondaryButtonText = getString(R.string.try_again)

                        // The secondary button gets its try-again label here but no delegate.
                        override val secondaryButtonDelegate: ButtonDelegate? = null

                        // Dismissing the dialog resets the state the same way as the close button.
                        override fun onDismiss() {
                            viewModel.onResetStatementState()
                        }
                    })

                return@launch
            }

            manager.dismissDialog(id)
        }
    }
}
